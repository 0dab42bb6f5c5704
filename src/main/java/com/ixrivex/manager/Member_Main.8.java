package com.ixrivex.manager;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import com.ixrivex.manager.utils.StringUtil;
import com.unity3d.ads.IUnityAdsListener;
import java.util.HashMap;

/**
 * Screen for a five-member lineup. DownloadTask3 computes the lineup's stat sum and per-click
 * value.
 */
public class Member_Main extends Activity implements IUnityAdsListener {
	/**
	 * Per-group member counts filled by the slot scan in DownloadTask3. A group counts as complete
	 * only at exactly 5.
	 */
	short team_lady,  team_summer, team_armys, team_aloha,
			team_school, team_pink, team_eina_cho, team_rucid, team_sugar;
	/**
	 * Running stat sum of the lineup. The shown per-click value is derived from it.
	 */
	double power;
	/**
	 * As1 to As4 are flat additions applied to every member. Aa3, Ab3 and Ac5 are weighted into
	 * power. Ac2, level and auCount enter only the per-click figure.
	 */
	int Aa3, Ab3, Ac2, Ac5, As1,
			As2, As3, As4, level, auCount;

	/**
	 * Maps slot index 0 to 4 to that member's field-12 id, or to 0 for an empty slot.
	 */
	HashMap<Integer, Integer> teamBuffMap;
	/**
	 * Maps slot index 0 to 4 to a "▼"-separated member record; a missing key means the slot is
	 * empty.
	 */
	HashMap<Integer, String> memberMap;
	ImageView idol1, idol2, idol3, idol4, idol5;
	Animation rotate_Ani;
	/**
	 * Each of these selectors picks a factor for one stat in every slot: Face for stat1, Dance for
	 * stat2, Vocal for stat3, HP for stat4, KKi for stat5, Moral for stat6 and Team for stat7.
	 * Values with no case, including 0, apply no factor.
	 */
	int teamBuffFace;
	int teamBuffMoral;
	int teamBuffKKi;
	int teamBuffVocal;
	int teamBuffDance;
	int teamBuffHP;
	int teamBuffTeam;

	/**
	 * A mont of 1 or 2 adds a flat 5000 or 10000 to power.
	 */
	int mont;
	/**
	 * Computes the stats of each of the five slots, adds group and other bonuses into power, and
	 * shows the per-click value and the stat sum.
	 */
	private class DownloadTask3 extends AsyncTask<String, Void, Void> {

		/**
		 * No background work is done here. All parsing and view updates happen in onPostExecute,
		 * which runs on the UI thread that findViewById and setText need.
		 */
		@Override
		protected Void doInBackground(String... arg0) {
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				// The progress indicator is stopped and the list set up before memberMap is read.
				stopProgress();

				listViewSettings();

				// Each slot holds one record split on "▼". Fields 2 to 12, 14 and 15 are always
				// read, and field 16 is read only when field 3 is 4 or 5. A record that is too
				// short, or that holds text where a number is expected, throws into the catch at
				// the bottom, and that closes the screen.
				if (memberMap.get(0) != null) {
					String[] sub = memberMap.get(0).split("▼");
					// Every stat starts as its own field (4 to 10) plus field 14, so field 14
					// raises all seven. For example, a field 14 of 13 adds 13 to each stat, and
					// the switch below adds 6 more, giving 19 each and 133 across the seven.
					int stat1 = Integer.parseInt(sub[4])
							+ Integer.parseInt(sub[14]);
					int stat2 = (Integer.parseInt(sub[5]) + Integer
							.parseInt(sub[14]));
					int stat3 = Integer.parseInt(sub[6])
							+ Integer.parseInt(sub[14]);
					int stat4 = Integer.parseInt(sub[7])
							+ Integer.parseInt(sub[14]);
					int stat5 = (Integer.parseInt(sub[8]) + Integer
							.parseInt(sub[14]));
					int stat6 = Integer.parseInt(sub[9])
							+ Integer.parseInt(sub[14]);
					int stat7 = Integer.parseInt(sub[10])
							+ Integer.parseInt(sub[14]);
					int statL = Integer.parseInt(sub[15]);

					// Slot 0 doubles the second and fifth stats before any flat bonus, so As3 and
					// the later additions are not doubled. Slot 4 doubles the same two stats,
					// slots 1 and 3 double stat1, and slot 2 doubles stat3.
					stat2 *= 2;
					stat5 *= 2;

					// As1 to As4 are added only when they are at least 1, so zero or negative
					// values leave the stats as they are. As1 goes to stat1, As2 to stat7, As3 to
					// stat2 and As4 to stat3.
					if (As1 >= 1) {
						stat1 += As1;
					}
					if (As2 >= 1) {
						stat7 += As2;
					}
					if (As3 >= 1) {
						stat2 += As3;
					}
					if (As4 >= 1) {
						stat3 += As4;
					}
					// A field 14 of 11 to 15 adds 2, 4, 6, 10 or 15 to all seven stats, on top of
					// field 14 itself. Any other value adds nothing here.
					switch (Integer.parseInt(sub[14])) {

					case 11:
						stat1 += 2;
						stat2 += 2;
						stat3 += 2;
						stat4 += 2;
						stat5 += 2;
						stat6 += 2;
						stat7 += 2;
						break;
					case 12:
						stat1 += 4;
						stat2 += 4;
						stat3 += 4;
						stat4 += 4;
						stat5 += 4;
						stat6 += 4;
						stat7 += 4;
						break;
					case 13:
						stat1 += 6;
						stat2 += 6;
						stat3 += 6;
						stat4 += 6;
						stat5 += 6;
						stat6 += 6;
						stat7 += 6;
						break;
					case 14:
						stat1 += 10;
						stat2 += 10;
						stat3 += 10;
						stat4 += 10;
						stat5 += 10;
						stat6 += 10;
						stat7 += 10;
						break;
					case 15:
						stat1 += 15;
						stat2 += 15;
						stat3 += 15;
						stat4 += 15;
						stat5 += 15;
						stat6 += 15;
						stat7 += 15;
						break;

					}
					// Field 3 chooses the table used for field 16. With 4, levels 1 to 12 add 2 up
					// to 40 per stat; with 5, the same levels add 10 up to 240. Any other field 3,
					// or a field 16 outside 1 to 12, adds nothing.
					if (Integer.parseInt(sub[3]) == 4) {
						switch (Integer.parseInt(sub[16])) {

						case 1:
							stat1 += 2;
							stat2 += 2;
							stat3 += 2;
							stat4 += 2;
							stat5 += 2;
							stat6 += 2;
							stat7 += 2;
							break;
						case 2:
							stat1 += 4;
							stat2 += 4;
							stat3 += 4;
							stat4 += 4;
							stat5 += 4;
							stat6 += 4;
							stat7 += 4;
							break;
						case 3:
							stat1 += 6;
							stat2 += 6;
							stat3 += 6;
							stat4 += 6;
							stat5 += 6;
							stat6 += 6;
							stat7 += 6;
							break;
						case 4:
							stat1 += 8;
							stat2 += 8;
							stat3 += 8;
							stat4 += 8;
							stat5 += 8;
							stat6 += 8;
							stat7 += 8;
							break;
						case 5:
							stat1 += 10;
							stat2 += 10;
							stat3 += 10;
							stat4 += 10;
							stat5 += 10;
							stat6 += 10;
							stat7 += 10;
							break;
						case 6:
							stat1 += 12;
							stat2 += 12;
							stat3 += 12;
							stat4 += 12;
							stat5 += 12;
							stat6 += 12;
							stat7 += 12;
							break;
						case 7:
							stat1 += 14;
							stat2 += 14;
							stat3 += 14;
							stat4 += 14;
							stat5 += 14;
							stat6 += 14;
							stat7 += 14;
							break;
						case 8:
							stat1 += 16;
							stat2 += 16;
							stat3 += 16;
							stat4 += 16;
							stat5 += 16;
							stat6 += 16;
							stat7 += 16;
							break;
						case 9:
							stat1 += 20;
							stat2 += 20;
							stat3 += 20;
							stat4 += 20;
							stat5 += 20;
							stat6 += 20;
							stat7 += 20;
							break;
						case 10:
							stat1 += 30;
							stat2 += 30;
							stat3 += 30;
							stat4 += 30;
							stat5 += 30;
							stat6 += 30;
							stat7 += 30;
							break;
						case 11:
							stat1 += 35;
							stat2 += 35;
							stat3 += 35;
							stat4 += 35;
							stat5 += 35;
							stat6 += 35;
							stat7 += 35;
							break;
						case 12:
							stat1 += 40;
							stat2 += 40;
							stat3 += 40;
							stat4 += 40;
							stat5 += 40;
							stat6 += 40;
							stat7 += 40;
							break;
						}
					} else if (Integer.parseInt(sub[3]) == 5) {
						switch (Integer.parseInt(sub[16])) {
						case 1:
							stat1 += 10;
							stat2 += 10;
							stat3 += 10;
							stat4 += 10;
							stat5 += 10;
							stat6 += 10;
							stat7 += 10;
							break;
						case 2:
							stat1 += 20;
							stat2 += 20;
							stat3 += 20;
							stat4 += 20;
							stat5 += 20;
							stat6 += 20;
							stat7 += 20;
							break;
						case 3:
							stat1 += 30;
							stat2 += 30;
							stat3 += 30;
							stat4 += 30;
							stat5 += 30;
							stat6 += 30;
							stat7 += 30;
							break;
						case 4:
							stat1 += 40;
							stat2 += 40;
							stat3 += 40;
							stat4 += 40;
							stat5 += 40;
							stat6 += 40;
							stat7 += 40;
							break;
						case 5:
							stat1 += 50;
							stat2 += 50;
							stat3 += 50;
							stat4 += 50;
							stat5 += 50;
							stat6 += 50;
							stat7 += 50;
							break;
						case 6:
							stat1 += 60;
							stat2 += 60;
							stat3 += 60;
							stat4 += 60;
							stat5 += 60;
							stat6 += 60;
							stat7 += 60;
							break;
						case 7:
							stat1 += 90;
							stat2 += 90;
							stat3 += 90;
							stat4 += 90;
							stat5 += 90;
							stat6 += 90;
							stat7 += 90;
							break;
						case 8:
							stat1 += 120;
							stat2 += 120;
							stat3 += 120;
							stat4 += 120;
							stat5 += 120;
							stat6 += 120;
							stat7 += 120;
							break;
						case 9:
							stat1 += 150;
							stat2 += 150;
							stat3 += 150;
							stat4 += 150;
							stat5 += 150;
							stat6 += 150;
							stat7 += 150;
							break;
						case 10:
							stat1 += 200;
							stat2 += 200;
							stat3 += 200;
							stat4 += 200;
							stat5 += 200;
							stat6 += 200;
							stat7 += 200;
							break;
						case 11:
							stat1 += 220;
							stat2 += 220;
							stat3 += 220;
							stat4 += 220;
							stat5 += 220;
							stat6 += 220;
							stat7 += 220;
							break;
						case 12:
							stat1 += 240;
							stat2 += 240;
							stat3 += 240;
							stat4 += 240;
							stat5 += 240;
							stat6 += 240;
							stat7 += 240;
							break;
						}
					}
					// Field 11 picks one per-member effect. Every flat addition above comes first,
					// so those additions are multiplied too: a stat3 of 50 under code 13 becomes
					// 200. The team multipliers below apply afterwards, on top of this factor.
					// Codes not listed leave the stats unchanged.
					switch (Integer.parseInt(sub[11])) {
					// Codes 1 and 2 have the same effect and both double stat1.
					case 1:
						stat1 *= 2;
						break;
					case 2:
						stat1 *= 2;
						break;
					case 3:
						stat2 *= 2;
						break;
					case 4:
						stat3 *= 2;
						break;
					case 5:
						stat7 *= 2;
						break;
					case 6:
						stat4 *= 2;
						break;
					case 7:
						stat7 *= 3;
						break;
					case 8:
						stat2 *= 3;
						break;
					case 9:
						stat1 *= 3;
						break;
					case 10:
						stat3 *= 3;
						break;
					case 11:
						stat2 *= 4;
						break;
					case 12:
						stat1 *= 4;
						break;
					case 13:
						stat3 *= 4;
						break;
					case 14:
						stat7 *= 4;
						break;
					case 15:
						stat6 *= 4;
						break;
					case 16:
						stat4 *= 4;
						break;
					case 17:
						stat1 *= 5;
						break;
					case 18:
						stat2 *= 5;
						break;
					case 19:
						stat3 *= 5;
						break;
					case 20:
						stat7 *= 5;
						break;
					case 21:
						stat4 *= 5;
						break;
					case 141:
						stat7 *= 10;
						break;
					case 142:
						stat1 *= 10;
						break;
					case 154:
						stat7 *= 25;
						// Codes 154 and 155 multiply stat7 by 25 but add 1000 to stat1
						// unmultiplied, because no multiplier on stat1 follows in this switch.
						stat1 += 1000;
						break;
					case 155:
						stat7 *= 25;
						stat1 += 1000;
						break;
					case 121:
						// Code 121 adds twice field 15 to each of the seven stats, and field 15 is
						// added once more in the total. A field 15 of 10 therefore raises the
						// total by 7 × 20 + 10 = 150.
						stat1 += statL * 2;
						stat2 += statL * 2;
						stat3 += statL * 2;
						stat4 += statL * 2;
						stat5 += statL * 2;
						stat6 += statL * 2;
						stat7 += statL * 2;
						break;
					case 122:
						stat1 *= 7;
						stat7 *= 7;
						break;
					case 124:
						stat6 *= 8;
						break;
					case 125:
						stat3 *= 5;
						stat7 *= 5;
						break;
					case 126:
						stat2 *= 15;
						stat7 *= 15;
						break;
					case 127:
						stat1 *= 20;
						break;
					case 129:
						stat2 *= 20;
						stat6 *= 20;
						break;
					case 133:
						stat2 *= 20;
						stat4 *= 20;
						break;
					case 134:
						stat1 *= 15;
						stat2 *= 15;
						break;
					case 135:
						stat2 *= 20;
						break;
					case 137:
						stat3 *= 30;
						break;
					case 139:
						stat2 *= 15;
						stat3 *= 15;
						break;
					case 140:
						stat2 *= 15;
						break;
					case 143:
						stat3 *= 25;
						break;
					case 144:
						stat7 *= 15;
						break;
					case 145:
						stat2 *= 10;
						break;
					case 146:
						stat2 *= 20;
						stat3 *= 20;
						stat4 *= 20;
						break;
					case 147:
						stat1 *= 25;
						break;
					case 148:
						stat3 *= 10;
						break;
					case 149:
						stat1 *= 20;
						stat6 *= 20;
						break;
					case 150:
						stat2 *= 24;
						break;
					case 151:
						stat7 *= 30;
						break;
					case 152:
						stat3 += 5000;
						break;
					case 153:
						stat2 += 2000;
						break;
					case 156:
						for (int i = 0; i < 5; i++) {
							if (memberMap.get(i) != null) {
								// The partner check reads field 12 of every filled slot, while
								// this switch selects on field 11. The inner break leaves only the
								// for loop, so the 5000 is added at most once however many slots
								// match. The scan also includes this member's own slot.
								if (Integer.parseInt(memberMap.get(i).split(
										"▼")[12]) == 157) {
									stat3 += 5000;
									break;
								}
							}
						}
						break;
					case 157:
						// stat1 is multiplied by 23 before the 3000 partner bonus, so the bonus
						// itself is not multiplied. For a stat1 of 100 this gives 2300 + 3000 =
						// 5300 with a partner present, and 2300 without one.
						stat1 *= 23;
						for (int i = 0; i < 5; i++) {
							if (memberMap.get(i) != null) {
								if (Integer.parseInt(memberMap.get(i).split(
										"▼")[12]) == 156) {
									stat1 += 3000;
									break;
								}
							}
						}
						break;
					case 158:
						stat1 *= 23;
						break;
					case 159:
						stat1 *= 20;
						break;
					case 160:
						stat1 *= 18;
						break;
					case 164:
						stat2 *= 20;
						stat4 *= 20;
						break;
					case 165:
						stat3 *= 38;
						break;
					case 168:
						stat1 *= 15;
						break;
					case 169:
						stat2 *= 25;
						stat7 *= 5;
						break;
					case 170:
						stat2 *= 24;
						break;
					case 171:
						stat2 *= 24;
						break;
					case 172:
						stat2 *= 24;
						break;
					case 175:
						stat1 *= 8;
						stat2 *= 8;
						stat3 *= 8;
						break;
					case 176:
						stat2 *= 15;
						break;
					case 178:
						stat5 *= 24;
						stat4 *= 2;
						break;
					case 179:
						stat5 *= 24;
						stat7 *= 2;
						break;
					case 180:
						stat5 *= 24;
						stat6 *= 2;
						break;
					case 181:
						stat5 *= 24;
						stat1 *= 2;
						break;
					case 182:
						stat5 *= 15;
						stat3 *= 2;
						break;
					case 888:
						stat7 *= 7;
						break;
					case 999:
						stat4 *= 10;
						break;
					case 1761:
						stat1 *= 17;
						stat2 *= 17;
						stat3 *= 17;
						break;
					case 1751:
						stat2 *= 17;
						break;
					case 1752:
						stat1 *= 5;
						break;
					case 555:
						stat4 *= 15;
						break;
					case 184:
						// Codes 184 to 186 scale with field 14, so a field 14 of 12 adds 600 to a
						// single stat.
						stat4 += Integer.parseInt(sub[14]) * 50;
						break;
					case 185:
						stat1 += Integer.parseInt(sub[14]) * 50;
						break;
					case 186:
						stat7 += Integer.parseInt(sub[14]) * 50;
						break;
					case 187:
						stat3 *= 7;
						break;
					case 188:
						stat2 *= 7;
						break;
					case 189:
						stat2 *= 5;
						stat3 *= 5;
						break;
					case 190:
						stat3 *= 7;
						break;

					}
					// The team multipliers are class fields, so the same factors apply to all five
					// slots. They run after the member code, so the two factors stack: code 12
					// (×4) together with a face value of 50 (×2) multiplies stat1 by 8 in all.
					switch (teamBuffFace) {
					case 50:
						stat1 *= 2;
						break;
					case 128:
						stat1 *= 10;
						break;
					case 156:
						stat1 *= 12;
						break;
					case 148:
						stat1 *= 7;
						break;
					}
					
					switch (teamBuffMoral) {
					case 134:
						// All of these products use int arithmetic, which wraps silently past
						// 2,147,483,647 instead of failing. This applies to the ×150 here and to
						// the large member factors above. The sum is widened only when it is added
						// to the double power.
						stat6 *= 150;
						break;
					}
					
					switch (teamBuffKKi) {
					case 182:
						stat5 *= 12;
						break;
					}					
					
					switch (teamBuffDance) {
					case 51:
						stat2 *= 2;
						break;
					case 132:
						stat2 *= 10;
						break;
					case 168:
						stat2 *= 12;
						break;
					case 148:
						stat2 *= 7;
						break;
					case 668:
						stat2 *= 4;
						break;
					}
					switch (teamBuffVocal) {
					case 52:
						stat3 *= 2;
						break;
					case 138:
						stat3 *= 15;
						break;
					case 148:
						stat3 *= 7;
						break;
					case 190:
						stat3 *= 17;
						break;
					}
					switch (teamBuffHP) {
					case 62:
						stat4 *= 3;
						break;
					}
					switch (teamBuffTeam) {
					case 152:
						stat7 *= 12;
						break;
					case 665:
						stat7 *= 7;
						break;
					}
					

					// The total is the seven adjusted stats plus field 15 counted once. Field 12
					// is then stored for this slot so the group count can see it. The shown name
					// comes from field 2 and the face from field 12.
					int total = stat1 + stat2 + stat3 + stat4 + stat5 + stat6
							+ stat7 + statL;
					// Log labels count from 1, so slot 0 is logged as idol 1.
					Log.i("GGG", "아이돌 1 스탯 : " + total);
					teamBuffMap.put(0, Integer.parseInt(sub[12]));
					// power is added onto whatever value it already holds; this method never
					// resets it.
					power += total;
					TextView idol1_txt = (TextView) findViewById(R.id.idol1_txt);
					idol1_txt.setText(sub[2]);
					setFaceImage(R.id.idol1, Integer.parseInt(sub[12]));
				} else {
					// An empty slot still gets key 0 with value 0, so the group count further down
					// can unbox teamBuffMap.get(0) without meeting a null. The value 0 matches no
					// group id.
					teamBuffMap.put(0, 0);
				}

				if (memberMap.get(1) != null) {
					// Slot 1 repeats slot 0's steps. It differs only in doubling stat1 instead of
					// stat2 and stat5, and in the factor for code 172.
					String[] sub = memberMap.get(1).split("▼");
					int stat1 = (Integer.parseInt(sub[4]) + Integer
							.parseInt(sub[14]));
					int stat2 = Integer.parseInt(sub[5])
							+ Integer.parseInt(sub[14]);
					int stat3 = Integer.parseInt(sub[6])
							+ Integer.parseInt(sub[14]);
					int stat4 = Integer.parseInt(sub[7])
							+ Integer.parseInt(sub[14]);
					int stat5 = Integer.parseInt(sub[8])
							+ Integer.parseInt(sub[14]);
					int stat6 = Integer.parseInt(sub[9])
							+ Integer.parseInt(sub[14]);
					int stat7 = Integer.parseInt(sub[10])
							+ Integer.parseInt(sub[14]);
					int statL = Integer.parseInt(sub[15]);

					// Slot 1 doubles stat1 straight after the base sum and before As1 is added.
					// For example, field 4 of 30 and field 14 of 12 give (30 + 12) × 2 = 84, and
					// an As1 of 5 then makes it 89.
					stat1 *= 2;

					if (As1 >= 1) {
						stat1 += As1;
					}
					if (As2 >= 1) {
						stat7 += As2;
					}
					if (As3 >= 1) {
						stat2 += As3;
					}
					if (As4 >= 1) {
						stat3 += As4;
					}
					switch (Integer.parseInt(sub[14])) {
			
					case 11:
						stat1 += 2;
						stat2 += 2;
						stat3 += 2;
						stat4 += 2;
						stat5 += 2;
						stat6 += 2;
						stat7 += 2;
						break;
					case 12:
						stat1 += 4;
						stat2 += 4;
						stat3 += 4;
						stat4 += 4;
						stat5 += 4;
						stat6 += 4;
						stat7 += 4;
						break;
					case 13:
						stat1 += 6;
						stat2 += 6;
						stat3 += 6;
						stat4 += 6;
						stat5 += 6;
						stat6 += 6;
						stat7 += 6;
						break;
					case 14:
						stat1 += 10;
						stat2 += 10;
						stat3 += 10;
						stat4 += 10;
						stat5 += 10;
						stat6 += 10;
						stat7 += 10;
						break;
					case 15:
						stat1 += 15;
						stat2 += 15;
						stat3 += 15;
						stat4 += 15;
						stat5 += 15;
						stat6 += 15;
						stat7 += 15;
						break;

					}
					if (Integer.parseInt(sub[3]) == 4) {
						switch (Integer.parseInt(sub[16])) {

						case 1:
							stat1 += 2;
							stat2 += 2;
							stat3 += 2;
							stat4 += 2;
							stat5 += 2;
							stat6 += 2;
							stat7 += 2;
							break;
						case 2:
							stat1 += 4;
							stat2 += 4;
							stat3 += 4;
							stat4 += 4;
							stat5 += 4;
							stat6 += 4;
							stat7 += 4;
							break;
						case 3:
							stat1 += 6;
							stat2 += 6;
							stat3 += 6;
							stat4 += 6;
							stat5 += 6;
							stat6 += 6;
							stat7 += 6;
							break;
						case 4:
							stat1 += 8;
							stat2 += 8;
							stat3 += 8;
							stat4 += 8;
							stat5 += 8;
							stat6 += 8;
							stat7 += 8;
							break;
						case 5:
							stat1 += 10;
							stat2 += 10;
							stat3 += 10;
							stat4 += 10;
							stat5 += 10;
							stat6 += 10;
							stat7 += 10;
							break;
						case 6:
							stat1 += 12;
							stat2 += 12;
							stat3 += 12;
							stat4 += 12;
							stat5 += 12;
							stat6 += 12;
							stat7 += 12;
							break;
						case 7:
							stat1 += 14;
							stat2 += 14;
							stat3 += 14;
							stat4 += 14;
							stat5 += 14;
							stat6 += 14;
							stat7 += 14;
							break;
						case 8:
							stat1 += 16;
							stat2 += 16;
							stat3 += 16;
							stat4 += 16;
							stat5 += 16;
							stat6 += 16;
							stat7 += 16;
							break;
						case 9:
							stat1 += 20;
							stat2 += 20;
							stat3 += 20;
							stat4 += 20;
							stat5 += 20;
							stat6 += 20;
							stat7 += 20;
							break;
						case 10:
							stat1 += 30;
							stat2 += 30;
							stat3 += 30;
							stat4 += 30;
							stat5 += 30;
							stat6 += 30;
							stat7 += 30;
							break;
						case 11:
							stat1 += 35;
							stat2 += 35;
							stat3 += 35;
							stat4 += 35;
							stat5 += 35;
							stat6 += 35;
							stat7 += 35;
							break;
						case 12:
							stat1 += 40;
							stat2 += 40;
							stat3 += 40;
							stat4 += 40;
							stat5 += 40;
							stat6 += 40;
							stat7 += 40;
							break;
						}
					} else if (Integer.parseInt(sub[3]) == 5) {
						switch (Integer.parseInt(sub[16])) {
						case 1:
							stat1 += 10;
							stat2 += 10;
							stat3 += 10;
							stat4 += 10;
							stat5 += 10;
							stat6 += 10;
							stat7 += 10;
							break;
						case 2:
							stat1 += 20;
							stat2 += 20;
							stat3 += 20;
							stat4 += 20;
							stat5 += 20;
							stat6 += 20;
							stat7 += 20;
							break;
						case 3:
							stat1 += 30;
							stat2 += 30;
							stat3 += 30;
							stat4 += 30;
							stat5 += 30;
							stat6 += 30;
							stat7 += 30;
							break;
						case 4:
							stat1 += 40;
							stat2 += 40;
							stat3 += 40;
							stat4 += 40;
							stat5 += 40;
							stat6 += 40;
							stat7 += 40;
							break;
						case 5:
							stat1 += 50;
							stat2 += 50;
							stat3 += 50;
							stat4 += 50;
							stat5 += 50;
							stat6 += 50;
							stat7 += 50;
							break;
						case 6:
							stat1 += 60;
							stat2 += 60;
							stat3 += 60;
							stat4 += 60;
							stat5 += 60;
							stat6 += 60;
							stat7 += 60;
							break;
						case 7:
							stat1 += 90;
							stat2 += 90;
							stat3 += 90;
							stat4 += 90;
							stat5 += 90;
							stat6 += 90;
							stat7 += 90;
							break;
						case 8:
							stat1 += 120;
							stat2 += 120;
							stat3 += 120;
							stat4 += 120;
							stat5 += 120;
							stat6 += 120;
							stat7 += 120;
							break;
						case 9:
							stat1 += 150;
							stat2 += 150;
							stat3 += 150;
							stat4 += 150;
							stat5 += 150;
							stat6 += 150;
							stat7 += 150;
							break;
						case 10:
							stat1 += 200;
							stat2 += 200;
							stat3 += 200;
							stat4 += 200;
							stat5 += 200;
							stat6 += 200;
							stat7 += 200;
							break;
						case 11:
							stat1 += 220;
							stat2 += 220;
							stat3 += 220;
							stat4 += 220;
							stat5 += 220;
							stat6 += 220;
							stat7 += 220;
							break;
						case 12:
							stat1 += 240;
							stat2 += 240;
							stat3 += 240;
							stat4 += 240;
							stat5 += 240;
							stat6 += 240;
							stat7 += 240;
							break;
						}
					}
					switch (Integer.parseInt(sub[11])) {
					case 1:
						stat1 *= 2;
						break;
					case 2:
						stat1 *= 2;
						break;
					case 3:
						stat2 *= 2;
						break;
					case 4:
						stat3 *= 2;
						break;
					case 5:
						stat7 *= 2;
						break;
					case 6:
						stat4 *= 2;
						break;
					case 7:
						stat7 *= 3;
						break;
					case 8:
						stat2 *= 3;
						break;
					case 9:
						stat1 *= 3;
						break;
					case 10:
						stat3 *= 3;
						break;
					case 11:
						stat2 *= 4;
						break;
					case 12:
						stat1 *= 4;
						break;
					case 13:
						stat3 *= 4;
						break;
					case 14:
						stat7 *= 4;
						break;
					case 15:
						stat6 *= 4;
						break;
					case 16:
						stat4 *= 4;
						break;
					case 17:
						stat1 *= 5;
						break;
					case 18:
						stat2 *= 5;
						break;
					case 19:
						stat3 *= 5;
						break;
					case 20:
						stat7 *= 5;
						break;
					case 21:
						stat4 *= 5;
						break;
					case 121:
						stat1 += statL * 2;
						stat2 += statL * 2;
						stat3 += statL * 2;
						stat4 += statL * 2;
						stat5 += statL * 2;
						stat6 += statL * 2;
						stat7 += statL * 2;
						break;
					case 122:
						stat1 *= 7;
						stat7 *= 7;
						break;
					case 124:
						stat6 *= 8;
						break;
					case 125:
						stat3 *= 5;
						stat7 *= 5;
						break;
					case 126:
						stat2 *= 15;
						stat7 *= 15;
						break;
					case 127:
						stat1 *= 20;
						break;
					case 129:
						stat2 *= 20;
						stat6 *= 20;
						break;
					case 133:
						stat2 *= 20;
						stat4 *= 20;
						break;
					case 134:
						stat1 *= 15;
						stat2 *= 15;
						break;
					case 135:
						stat2 *= 20;
						break;
					case 137:
						stat3 *= 30;
						break;
					case 139:
						stat3 *= 15;
						stat2 *= 15;
						break;
					case 140:
						stat2 *= 15;
						break;
					case 141:
						stat7 *= 10;
						break;
					case 142:
						stat1 *= 10;
						break;
					case 143:
						stat3 *= 25;
						break;
					case 144:
						stat7 *= 15;
						break;
					case 145:
						stat2 *= 10;
						break;
					case 146:
						stat2 *= 20;
						stat3 *= 20;
						stat4 *= 20;
						break;
					case 147:
						stat1 *= 25;
						break;
					case 148:
						stat3 *= 10;
						break;
					case 149:
						stat1 *= 20;
						stat6 *= 20;
						break;
					case 150:
						stat2 *= 24;
						break;
					case 151:
						stat7 *= 30;
						break;
					case 152:
						stat3 += 5000;
						break;
					case 153:
						stat2 += 2000;
						break;
					case 154:
						stat7 *= 25;
						stat1 += 1000;
						break;
					case 155:
						stat7 *= 25;
						stat1 += 1000;
						break;
					case 156:
						for (int i = 0; i < 5; i++) {
							if (memberMap.get(i) != null) {
								if (Integer.parseInt(memberMap.get(i).split(
										"▼")[12]) == 157) {
									stat3 += 5000;
									break;
								}
							}
						}
						break;
					case 157:
						stat1 *= 23;
						for (int i = 0; i < 5; i++) {
							if (memberMap.get(i) != null) {
								if (Integer.parseInt(memberMap.get(i).split(
										"▼")[12]) == 156) {
									stat1 += 3000;
									break;
								}
							}
						}
						break;
					case 158:
						stat1 *= 23;
						break;
					case 159:
						stat1 *= 20;
						break;
					case 160:
						stat1 *= 18;
						break;
					case 164:
						stat2 *= 20;
						stat4 *= 20;
						break;
					case 165:
						stat3 *= 38;
						break;
					case 168:
						stat1 *= 15;
						break;
					case 169:
						stat2 *= 25;
						stat7 *= 5;
						break;
					case 170:
						stat2 *= 24;
						break;
					case 171:
						stat2 *= 24;
						break;
					// In this slot code 172 multiplies stat2 by 48, while slots 0, 2 and 4 use 24
					// for it. The five per-slot switches are therefore not interchangeable, and
					// merging them would change results.
					case 172:
						stat2 *= 48;
						break;
					case 175:
						stat1 *= 8;
						stat2 *= 8;
						stat3 *= 8;
						break;
					case 176:
						stat2 *= 15;
						break;
					case 178:
						stat5 *= 24;
						stat4 *= 2;
						break;
					case 179:
						stat5 *= 24;
						stat7 *= 2;
						break;
					case 180:
						stat5 *= 24;
						stat6 *= 2;
						break;
					case 181:
						stat5 *= 24;
						stat1 *= 2;
						break;
					case 182:
						stat5 *= 15;
						stat3 *= 2;
						break;
					case 888:
						stat7 *= 7;
						break;
					case 999:
						stat4 *= 10;
						break;
					case 1761:
						stat1 *= 17;
						stat2 *= 17;
						stat3 *= 17;
						break;
					case 1751:
						stat2 *= 17;
						break;
					case 1752:
						stat1 *= 5;
						break;
					case 555:
						stat4 *= 15;
						break;
					case 184:
						stat4 += Integer.parseInt(sub[14]) * 50;
						break;
					case 185:
						stat1 += Integer.parseInt(sub[14]) * 50;
						break;
					case 186:
						stat7 += Integer.parseInt(sub[14]) * 50;
						break;
					case 187:
						stat3 *= 7;
						break;
					case 188:
						stat2 *= 7;
						break;
					case 189:
						stat2 *= 5;
						stat3 *= 5;
						break;
					case 190:
						stat3 *= 7;
						break;
					}
					switch (teamBuffFace) {
					case 50:
						stat1 *= 2;
						break;
					case 128:
						stat1 *= 10;
						break;
					case 156:
						stat1 *= 12;
						break;
					case 148:
						stat1 *= 7;
						break;
					}
					
					switch (teamBuffMoral) {
					case 134:
						stat6 *= 150;
						break;
					}
					
					switch (teamBuffKKi) {
					case 182:
						stat5 *= 12;
						break;
					}					
					
					switch (teamBuffDance) {
					case 51:
						stat2 *= 2;
						break;
					case 132:
						stat2 *= 10;
						break;
					case 168:
						stat2 *= 12;
						break;
					case 148:
						stat2 *= 7;
						break;
					case 668:
						stat2 *= 4;
						break;
					}
					switch (teamBuffVocal) {
					case 52:
						stat3 *= 2;
						break;
					case 138:
						stat3 *= 15;
						break;
					case 148:
						stat3 *= 7;
						break;
					case 190:
						stat3 *= 17;
						break;
					}
					switch (teamBuffHP) {
					case 62:
						stat4 *= 3;
						break;
					}
					switch (teamBuffTeam) {
					case 152:
						stat7 *= 12;
						break;
					case 665:
						stat7 *= 7;
						break;
					}

					int total = stat1 + stat2 + stat3 + stat4 + stat5 + stat6
							+ stat7 + statL;
					Log.i("GGG", "아이돌 2 스탯 : " + total);
					teamBuffMap.put(1, Integer.parseInt(sub[12]));
					power += total;
					TextView idol2_txt = (TextView) findViewById(R.id.idol2_txt);
					idol2_txt.setText(sub[2]);
					setFaceImage(R.id.idol2, Integer.parseInt(sub[12]));
				} else {
					teamBuffMap.put(1, 0);
				}

				if (memberMap.get(2) != null) {
					// Slot 2 repeats slot 0's steps. It differs in doubling stat3 and in the
					// factor for code 170.
					String[] sub = memberMap.get(2).split("▼");
					int stat1 = Integer.parseInt(sub[4])
							+ Integer.parseInt(sub[14]);
					int stat2 = (Integer.parseInt(sub[5]) + Integer
							.parseInt(sub[14]));
					// Slot 2 doubles stat3 inside its initialiser, before As4 and the flat bonuses
					// are added, so those additions are not doubled.
					int stat3 = (Integer.parseInt(sub[6])
							+ Integer.parseInt(sub[14])) * 2;
					int stat4 = Integer.parseInt(sub[7])
							+ Integer.parseInt(sub[14]);
					int stat5 = (Integer.parseInt(sub[8]) + Integer
							.parseInt(sub[14]));
					int stat6 = Integer.parseInt(sub[9])
							+ Integer.parseInt(sub[14]);
					int stat7 = Integer.parseInt(sub[10])
							+ Integer.parseInt(sub[14]);
					int statL = Integer.parseInt(sub[15]);

					if (As1 >= 1) {
						stat1 += As1;
					}
					if (As2 >= 1) {
						stat7 += As2;
					}
					if (As3 >= 1) {
						stat2 += As3;
					}
					if (As4 >= 1) {
						stat3 += As4;
					}
					switch (Integer.parseInt(sub[14])) {
				
					case 11:
						stat1 += 2;
						stat2 += 2;
						stat3 += 2;
						stat4 += 2;
						stat5 += 2;
						stat6 += 2;
						stat7 += 2;
						break;
					case 12:
						stat1 += 4;
						stat2 += 4;
						stat3 += 4;
						stat4 += 4;
						stat5 += 4;
						stat6 += 4;
						stat7 += 4;
						break;
					case 13:
						stat1 += 6;
						stat2 += 6;
						stat3 += 6;
						stat4 += 6;
						stat5 += 6;
						stat6 += 6;
						stat7 += 6;
						break;
					case 14:
						stat1 += 10;
						stat2 += 10;
						stat3 += 10;
						stat4 += 10;
						stat5 += 10;
						stat6 += 10;
						stat7 += 10;
						break;
					case 15:
						stat1 += 15;
						stat2 += 15;
						stat3 += 15;
						stat4 += 15;
						stat5 += 15;
						stat6 += 15;
						stat7 += 15;
						break;

					}
					if (Integer.parseInt(sub[3]) == 4) {
						switch (Integer.parseInt(sub[16])) {

						case 1:
							stat1 += 2;
							stat2 += 2;
							stat3 += 2;
							stat4 += 2;
							stat5 += 2;
							stat6 += 2;
							stat7 += 2;
							break;
						case 2:
							stat1 += 4;
							stat2 += 4;
							stat3 += 4;
							stat4 += 4;
							stat5 += 4;
							stat6 += 4;
							stat7 += 4;
							break;
						case 3:
							stat1 += 6;
							stat2 += 6;
							stat3 += 6;
							stat4 += 6;
							stat5 += 6;
							stat6 += 6;
							stat7 += 6;
							break;
						case 4:
							stat1 += 8;
							stat2 += 8;
							stat3 += 8;
							stat4 += 8;
							stat5 += 8;
							stat6 += 8;
							stat7 += 8;
							break;
						case 5:
							stat1 += 10;
							stat2 += 10;
							stat3 += 10;
							stat4 += 10;
							stat5 += 10;
							stat6 += 10;
							stat7 += 10;
							break;
						case 6:
							stat1 += 12;
							stat2 += 12;
							stat3 += 12;
							stat4 += 12;
							stat5 += 12;
							stat6 += 12;
							stat7 += 12;
							break;
						case 7:
							stat1 += 14;
							stat2 += 14;
							stat3 += 14;
							stat4 += 14;
							stat5 += 14;
							stat6 += 14;
							stat7 += 14;
							break;
						case 8:
							stat1 += 16;
							stat2 += 16;
							stat3 += 16;
							stat4 += 16;
							stat5 += 16;
							stat6 += 16;
							stat7 += 16;
							break;
						case 9:
							stat1 += 20;
							stat2 += 20;
							stat3 += 20;
							stat4 += 20;
							stat5 += 20;
							stat6 += 20;
							stat7 += 20;
							break;
						case 10:
							stat1 += 30;
							stat2 += 30;
							stat3 += 30;
							stat4 += 30;
							stat5 += 30;
							stat6 += 30;
							stat7 += 30;
							break;
						case 11:
							stat1 += 35;
							stat2 += 35;
							stat3 += 35;
							stat4 += 35;
							stat5 += 35;
							stat6 += 35;
							stat7 += 35;
							break;
						case 12:
							stat1 += 40;
							stat2 += 40;
							stat3 += 40;
							stat4 += 40;
							stat5 += 40;
							stat6 += 40;
							stat7 += 40;
							break;
						}
					} else if (Integer.parseInt(sub[3]) == 5) {
						switch (Integer.parseInt(sub[16])) {
						case 1:
							stat1 += 10;
							stat2 += 10;
							stat3 += 10;
							stat4 += 10;
							stat5 += 10;
							stat6 += 10;
							stat7 += 10;
							break;
						case 2:
							stat1 += 20;
							stat2 += 20;
							stat3 += 20;
							stat4 += 20;
							stat5 += 20;
							stat6 += 20;
							stat7 += 20;
							break;
						case 3:
							stat1 += 30;
							stat2 += 30;
							stat3 += 30;
							stat4 += 30;
							stat5 += 30;
							stat6 += 30;
							stat7 += 30;
							break;
						case 4:
							stat1 += 40;
							stat2 += 40;
							stat3 += 40;
							stat4 += 40;
							stat5 += 40;
							stat6 += 40;
							stat7 += 40;
							break;
						case 5:
							stat1 += 50;
							stat2 += 50;
							stat3 += 50;
							stat4 += 50;
							stat5 += 50;
							stat6 += 50;
							stat7 += 50;
							break;
						case 6:
							stat1 += 60;
							stat2 += 60;
							stat3 += 60;
							stat4 += 60;
							stat5 += 60;
							stat6 += 60;
							stat7 += 60;
							break;
						case 7:
							stat1 += 90;
							stat2 += 90;
							stat3 += 90;
							stat4 += 90;
							stat5 += 90;
							stat6 += 90;
							stat7 += 90;
							break;
						case 8:
							stat1 += 120;
							stat2 += 120;
							stat3 += 120;
							stat4 += 120;
							stat5 += 120;
							stat6 += 120;
							stat7 += 120;
							break;
						case 9:
							stat1 += 150;
							stat2 += 150;
							stat3 += 150;
							stat4 += 150;
							stat5 += 150;
							stat6 += 150;
							stat7 += 150;
							break;
						case 10:
							stat1 += 200;
							stat2 += 200;
							stat3 += 200;
							stat4 += 200;
							stat5 += 200;
							stat6 += 200;
							stat7 += 200;
							break;
						case 11:
							stat1 += 220;
							stat2 += 220;
							stat3 += 220;
							stat4 += 220;
							stat5 += 220;
							stat6 += 220;
							stat7 += 220;
							break;
						case 12:
							stat1 += 240;
							stat2 += 240;
							stat3 += 240;
							stat4 += 240;
							stat5 += 240;
							stat6 += 240;
							stat7 += 240;
							break;
						}
					}
					switch (Integer.parseInt(sub[11])) {
					case 1:
						stat1 *= 2;
						break;
					case 2:
						stat1 *= 2;
						break;
					case 3:
						stat2 *= 2;
						break;
					case 4:
						stat3 *= 2;
						break;
					case 5:
						stat7 *= 2;
						break;
					case 6:
						stat4 *= 2;
						break;
					case 7:
						stat7 *= 3;
						break;
					case 8:
						stat2 *= 3;
						break;
					case 9:
						stat1 *= 3;
						break;
					case 10:
						stat3 *= 3;
						break;
					case 11:
						stat2 *= 4;
						break;
					case 12:
						stat1 *= 4;
						break;
					case 13:
						stat3 *= 4;
						break;
					case 14:
						stat7 *= 4;
						break;
					case 15:
						stat6 *= 4;
						break;
					case 16:
						stat4 *= 4;
						break;
					case 17:
						stat1 *= 5;
						break;
					case 18:
						stat2 *= 5;
						break;
					case 19:
						stat3 *= 5;
						break;
					case 20:
						stat7 *= 5;
						break;
					case 21:
						stat4 *= 5;
						break;
					case 141:
						stat7 *= 10;
						break;
					case 142:
						stat1 *= 10;
						break;
					case 154:
						stat7 *= 25;
						stat1 += 1000;
						break;
					case 155:
						stat7 *= 25;
						stat1 += 1000;
						break;
					case 121:
						stat1 += statL * 2;
						stat2 += statL * 2;
						stat3 += statL * 2;
						stat4 += statL * 2;
						stat5 += statL * 2;
						stat6 += statL * 2;
						stat7 += statL * 2;
						break;
					case 122:
						stat1 *= 7;
						stat7 *= 7;
						break;
					case 124:
						stat6 *= 8;
						break;
					case 125:
						stat3 *= 5;
						stat7 *= 5;
						break;
					case 126:
						stat2 *= 15;
						stat7 *= 15;
						break;
					case 127:
						stat1 *= 20;
						break;
					case 129:
						stat2 *= 20;
						stat6 *= 20;
						break;
					case 133:
						stat2 *= 20;
						stat4 *= 20;
						break;
					case 134:
						stat1 *= 15;
						stat2 *= 15;
						break;
					case 135:
						stat2 *= 20;
						break;
					case 137:
						stat3 *= 30;
						break;
					case 139:
						stat2 *= 15;
						stat3 *= 15;
						break;
					case 140:
						stat2 *= 15;
						break;
					case 143:
						stat3 *= 25;
						break;
					case 144:
						stat7 *= 15;
						break;
					case 145:
						stat2 *= 10;
						break;
					case 146:
						stat2 *= 20;
						stat3 *= 20;
						stat4 *= 20;
						break;
					case 147:
						stat1 *= 25;
						break;
					case 148:
						stat3 *= 10;
						break;
					case 149:
						stat1 *= 20;
						stat6 *= 20;
						break;
					case 150:
						stat2 *= 24;
						break;
					case 151:
						stat7 *= 30;
						break;
					case 152:
						stat3 += 5000;
						break;
					case 153:
						stat2 += 2000;
						break;
					case 156:
						for (int i = 0; i < 5; i++) {
							if (memberMap.get(i) != null) {
								if (Integer.parseInt(memberMap.get(i).split(
										"▼")[12]) == 157) {
									stat3 += 5000;
									break;
								}
							}
						}
						break;
					case 157:
						stat1 *= 23;
						for (int i = 0; i < 5; i++) {
							if (memberMap.get(i) != null) {
								if (Integer.parseInt(memberMap.get(i).split(
										"▼")[12]) == 156) {
									stat1 += 3000;
									break;
								}
							}
						}
						break;
					case 158:
						stat1 *= 23;
						break;
					case 159:
						stat1 *= 20;
						break;
					case 160:
						stat1 *= 18;
						break;
					case 164:
						stat2 *= 20;
						stat4 *= 20;
						break;
					case 165:
						stat3 *= 38;
						break;
					case 168:
						stat1 *= 15;
						break;
					case 169:
						stat2 *= 25;
						stat7 *= 5;
						break;
					// In this slot code 170 multiplies stat2 by 48, while the other four slots use
					// 24 for it.
					case 170:
						stat2 *= 48;
						break;
					case 171:
						stat2 *= 24;
						break;
					case 172:
						stat2 *= 24;
						break;
					case 175:
						stat1 *= 8;
						stat2 *= 8;
						stat3 *= 8;
						break;
					case 176:
						stat2 *= 15;
						break;
					case 178:
						stat5 *= 24;
						stat4 *= 2;
						break;
					case 179:
						stat5 *= 24;
						stat7 *= 2;
						break;
					case 180:
						stat5 *= 24;
						stat6 *= 2;
						break;
					case 181:
						stat5 *= 24;
						stat1 *= 2;
						break;
					case 182:
						stat5 *= 15;
						stat3 *= 2;
						break;
					case 184:
						stat4 += Integer.parseInt(sub[14]) * 50;
						break;
					case 185:
						stat1 += Integer.parseInt(sub[14]) * 50;
						break;
					case 186:
						stat7 += Integer.parseInt(sub[14]) * 50;
						break;
					case 187:
						stat3 *= 7;
						break;
					case 188:
						stat2 *= 7;
						break;
					case 189:
						stat2 *= 5;
						stat3 *= 5;
						break;
					case 190:
						stat3 *= 7;
						break;
					case 888:
						stat7 *= 7;
						break;
					case 999:
						stat4 *= 10;
						break;
					case 1761:
						stat1 *= 17;
						stat2 *= 17;
						stat3 *= 17;
						break;
					case 1751:
						stat2 *= 17;
						break;
					case 1752:
						stat1 *= 5;
						break;
					case 555:
						stat4 *= 15;
						break;
					}
					switch (teamBuffFace) {
					case 50:
						stat1 *= 2;
						break;
					case 128:
						stat1 *= 10;
						break;
					case 156:
						stat1 *= 12;
						break;
					case 148:
						stat1 *= 7;
						break;
					}
					
					switch (teamBuffMoral) {
					case 134:
						stat6 *= 150;
						break;
					}
					
					switch (teamBuffKKi) {
					case 182:
						stat5 *= 12;
						break;
					}					
					
					switch (teamBuffDance) {
					case 51:
						stat2 *= 2;
						break;
					case 132:
						stat2 *= 10;
						break;
					case 168:
						stat2 *= 12;
						break;
					case 148:
						stat2 *= 7;
						break;
					case 668:
						stat2 *= 4;
						break;
					}
					switch (teamBuffVocal) {
					case 52:
						stat3 *= 2;
						break;
					case 138:
						stat3 *= 15;
						break;
					case 148:
						stat3 *= 7;
						break;
					case 190:
						stat3 *= 17;
						break;
					}
					switch (teamBuffHP) {
					case 62:
						stat4 *= 3;
						break;
					}
					switch (teamBuffTeam) {
					case 152:
						stat7 *= 12;
						break;
					case 665:
						stat7 *= 7;
						break;
					}

					int total = stat1 + stat2 + stat3 + stat4 + stat5 + stat6
							+ stat7 + statL;
					Log.i("GGG", "아이돌 3 스탯 : " + total);
					teamBuffMap.put(2, Integer.parseInt(sub[12]));
					power += total;
					TextView idol3_txt = (TextView) findViewById(R.id.idol3_txt);
					idol3_txt.setText(sub[2]);
					setFaceImage(R.id.idol3, Integer.parseInt(sub[12]));
					
				} else {
					teamBuffMap.put(2, 0);
				}

				if (memberMap.get(3) != null) {
					// Slot 3 repeats slot 1's steps, including the doubled stat1 and the ×48 for
					// code 172.
					String[] sub = memberMap.get(3).split("▼");
					int stat1 = (Integer.parseInt(sub[4]) + Integer
							.parseInt(sub[14]));
					int stat2 = (Integer.parseInt(sub[5]) + Integer
							.parseInt(sub[14]));

					int stat3 = Integer.parseInt(sub[6])
							+ Integer.parseInt(sub[14]);
					int stat4 = Integer.parseInt(sub[7])
							+ Integer.parseInt(sub[14]);
					int stat5 = Integer.parseInt(sub[8])
							+ Integer.parseInt(sub[14]);
					int stat6 = Integer.parseInt(sub[9])
							+ Integer.parseInt(sub[14]);
					int stat7 = Integer.parseInt(sub[10])
							+ Integer.parseInt(sub[14]);
					int statL = Integer.parseInt(sub[15]);

					// stat1 is doubled before As1 is added, as in slot 1.
					stat1 *= 2;

					if (As1 >= 1) {
						stat1 += As1;
					}
					if (As2 >= 1) {
						stat7 += As2;
					}
					if (As3 >= 1) {
						stat2 += As3;
					}
					if (As4 >= 1) {
						stat3 += As4;
					}

				
					switch (Integer.parseInt(sub[14])) {

					case 11:
						stat1 += 2;
						stat2 += 2;
						stat3 += 2;
						stat4 += 2;
						stat5 += 2;
						stat6 += 2;
						stat7 += 2;
						break;
					case 12:
						stat1 += 4;
						stat2 += 4;
						stat3 += 4;
						stat4 += 4;
						stat5 += 4;
						stat6 += 4;
						stat7 += 4;
						break;
					case 13:
						stat1 += 6;
						stat2 += 6;
						stat3 += 6;
						stat4 += 6;
						stat5 += 6;
						stat6 += 6;
						stat7 += 6;
						break;
					case 14:
						stat1 += 10;
						stat2 += 10;
						stat3 += 10;
						stat4 += 10;
						stat5 += 10;
						stat6 += 10;
						stat7 += 10;
						break;
					case 15:
						stat1 += 15;
						stat2 += 15;
						stat3 += 15;
						stat4 += 15;
						stat5 += 15;
						stat6 += 15;
						stat7 += 15;
						break;

					}
					if (Integer.parseInt(sub[3]) == 4) {
						switch (Integer.parseInt(sub[16])) {

						case 1:
							stat1 += 2;
							stat2 += 2;
							stat3 += 2;
							stat4 += 2;
							stat5 += 2;
							stat6 += 2;
							stat7 += 2;
							break;
						case 2:
							stat1 += 4;
							stat2 += 4;
							stat3 += 4;
							stat4 += 4;
							stat5 += 4;
							stat6 += 4;
							stat7 += 4;
							break;
						case 3:
							stat1 += 6;
							stat2 += 6;
							stat3 += 6;
							stat4 += 6;
							stat5 += 6;
							stat6 += 6;
							stat7 += 6;
							break;
						case 4:
							stat1 += 8;
							stat2 += 8;
							stat3 += 8;
							stat4 += 8;
							stat5 += 8;
							stat6 += 8;
							stat7 += 8;
							break;
						case 5:
							stat1 += 10;
							stat2 += 10;
							stat3 += 10;
							stat4 += 10;
							stat5 += 10;
							stat6 += 10;
							stat7 += 10;
							break;
						case 6:
							stat1 += 12;
							stat2 += 12;
							stat3 += 12;
							stat4 += 12;
							stat5 += 12;
							stat6 += 12;
							stat7 += 12;
							break;
						case 7:
							stat1 += 14;
							stat2 += 14;
							stat3 += 14;
							stat4 += 14;
							stat5 += 14;
							stat6 += 14;
							stat7 += 14;
							break;
						case 8:
							stat1 += 16;
							stat2 += 16;
							stat3 += 16;
							stat4 += 16;
							stat5 += 16;
							stat6 += 16;
							stat7 += 16;
							break;
						case 9:
							stat1 += 20;
							stat2 += 20;
							stat3 += 20;
							stat4 += 20;
							stat5 += 20;
							stat6 += 20;
							stat7 += 20;
							break;
						case 10:
							stat1 += 30;
							stat2 += 30;
							stat3 += 30;
							stat4 += 30;
							stat5 += 30;
							stat6 += 30;
							stat7 += 30;
							break;
						case 11:
							stat1 += 35;
							stat2 += 35;
							stat3 += 35;
							stat4 += 35;
							stat5 += 35;
							stat6 += 35;
							stat7 += 35;
							break;
						case 12:
							stat1 += 40;
							stat2 += 40;
							stat3 += 40;
							stat4 += 40;
							stat5 += 40;
							stat6 += 40;
							stat7 += 40;
							break;
						}
					} else if (Integer.parseInt(sub[3]) == 5) {
						switch (Integer.parseInt(sub[16])) {
						case 1:
							stat1 += 10;
							stat2 += 10;
							stat3 += 10;
							stat4 += 10;
							stat5 += 10;
							stat6 += 10;
							stat7 += 10;
							break;
						case 2:
							stat1 += 20;
							stat2 += 20;
							stat3 += 20;
							stat4 += 20;
							stat5 += 20;
							stat6 += 20;
							stat7 += 20;
							break;
						case 3:
							stat1 += 30;
							stat2 += 30;
							stat3 += 30;
							stat4 += 30;
							stat5 += 30;
							stat6 += 30;
							stat7 += 30;
							break;
						case 4:
							stat1 += 40;
							stat2 += 40;
							stat3 += 40;
							stat4 += 40;
							stat5 += 40;
							stat6 += 40;
							stat7 += 40;
							break;
						case 5:
							stat1 += 50;
							stat2 += 50;
							stat3 += 50;
							stat4 += 50;
							stat5 += 50;
							stat6 += 50;
							stat7 += 50;
							break;
						case 6:
							stat1 += 60;
							stat2 += 60;
							stat3 += 60;
							stat4 += 60;
							stat5 += 60;
							stat6 += 60;
							stat7 += 60;
							break;
						case 7:
							stat1 += 90;
							stat2 += 90;
							stat3 += 90;
							stat4 += 90;
							stat5 += 90;
							stat6 += 90;
							stat7 += 90;
							break;
						case 8:
							stat1 += 120;
							stat2 += 120;
							stat3 += 120;
							stat4 += 120;
							stat5 += 120;
							stat6 += 120;
							stat7 += 120;
							break;
						case 9:
							stat1 += 150;
							stat2 += 150;
							stat3 += 150;
							stat4 += 150;
							stat5 += 150;
							stat6 += 150;
							stat7 += 150;
							break;
						case 10:
							stat1 += 200;
							stat2 += 200;
							stat3 += 200;
							stat4 += 200;
							stat5 += 200;
							stat6 += 200;
							stat7 += 200;
							break;
						case 11:
							stat1 += 220;
							stat2 += 220;
							stat3 += 220;
							stat4 += 220;
							stat5 += 220;
							stat6 += 220;
							stat7 += 220;
							break;
						case 12:
							stat1 += 240;
							stat2 += 240;
							stat3 += 240;
							stat4 += 240;
							stat5 += 240;
							stat6 += 240;
							stat7 += 240;
							break;
						}
					}
					switch (Integer.parseInt(sub[11])) {
					case 1:
						stat1 *= 2;
						break;
					case 2:
						stat1 *= 2;
						break;
					case 3:
						stat2 *= 2;
						break;
					case 4:
						stat3 *= 2;
						break;
					case 5:
						stat7 *= 2;
						break;
					case 6:
						stat4 *= 2;
						break;
					case 7:
						stat7 *= 3;
						break;
					case 8:
						stat2 *= 3;
						break;
					case 9:
						stat1 *= 3;
						break;
					case 10:
						stat3 *= 3;
						break;
					case 11:
						stat2 *= 4;
						break;
					case 12:
						stat1 *= 4;
						break;
					case 13:
						stat3 *= 4;
						break;
					case 14:
						stat7 *= 4;
						break;
					case 15:
						stat6 *= 4;
						break;
					case 16:
						stat4 *= 4;
						break;
					case 17:
						stat1 *= 5;
						break;
					case 18:
						stat2 *= 5;
						break;
					case 19:
						stat3 *= 5;
						break;
					case 20:
						stat7 *= 5;
						break;
					case 21:
						stat4 *= 5;
						break;
					case 141:
						stat7 *= 10;
						break;
					case 142:
						stat1 *= 10;
						break;
					case 154:
						stat7 *= 25;
						stat1 += 1000;
						break;
					case 155:
						stat7 *= 25;
						stat1 += 1000;
						break;
					case 121:
						stat1 += statL * 2;
						stat2 += statL * 2;
						stat3 += statL * 2;
						stat4 += statL * 2;
						stat5 += statL * 2;
						stat6 += statL * 2;
						stat7 += statL * 2;
						break;
					case 122:
						stat1 *= 7;
						stat7 *= 7;
						break;
					case 124:
						stat6 *= 8;
						break;
					case 125:
						stat3 *= 5;
						stat7 *= 5;
						break;
					case 126:
						stat2 *= 15;
						stat7 *= 15;
						break;
					case 127:
						stat1 *= 20;
						break;
					case 129:
						stat2 *= 20;
						stat6 *= 20;
						break;
					case 133:
						stat2 *= 20;
						stat4 *= 20;
						break;
					case 134:
						stat1 *= 15;
						stat2 *= 15;
						break;
					case 135:
						stat2 *= 20;
						break;
					case 137:
						stat3 *= 30;
						break;
					case 139:
						stat2 *= 15;
						stat3 *= 15;
						break;
					case 140:
						stat2 *= 15;
						break;
					case 143:
						stat3 *= 25;
						break;
					case 144:
						stat7 *= 15;
						break;
					case 145:
						stat2 *= 10;
						break;
					case 146:
						stat2 *= 20;
						stat3 *= 20;
						stat4 *= 20;
						break;
					case 147:
						stat1 *= 25;
						break;
					case 148:
						stat3 *= 10;
						break;
					case 149:
						stat1 *= 20;
						stat6 *= 20;
						break;
					case 150:
						stat2 *= 24;
						break;
					case 151:
						stat7 *= 30;
						break;
					case 152:
						stat3 += 5000;
						break;
					case 153:
						stat2 += 2000;
						break;
					case 156:
						for (int i = 0; i < 5; i++) {
							if (memberMap.get(i) != null) {
								if (Integer.parseInt(memberMap.get(i).split(
										"▼")[12]) == 157) {
									stat3 += 5000;
									break;
								}
							}
						}
						break;
					case 157:
						stat1 *= 23;
						for (int i = 0; i < 5; i++) {
							if (memberMap.get(i) != null) {
								if (Integer.parseInt(memberMap.get(i).split(
										"▼")[12]) == 156) {
									stat1 += 3000;
									break;
								}
							}
						}
						break;
					case 158:
						stat1 *= 23;
						break;
					case 159:
						stat1 *= 20;
						break;
					case 160:
						stat1 *= 18;
						break;
					case 164:
						stat2 *= 20;
						stat4 *= 20;
						break;
					case 165:
						stat3 *= 38;
						break;
					case 168:
						stat1 *= 15;
						break;
					case 169:
						stat2 *= 25;
						stat7 *= 5;
						break;
					case 170:
						stat2 *= 24;
						break;
					case 171:
						stat2 *= 24;
						break;
					// As in slot 1, code 172 multiplies stat2 by 48 here, against 24 in slots 0, 2
					// and 4.
					case 172:
						stat2 *= 48;
						break;
					case 175:
						stat1 *= 8;
						stat2 *= 8;
						stat3 *= 8;
						break;
					case 176:
						stat2 *= 15;
						break;
					case 178:
						stat5 *= 24;
						stat4 *= 2;
						break;
					case 179:
						stat5 *= 24;
						stat7 *= 2;
						break;
					case 180:
						stat5 *= 24;
						stat6 *= 2;
						break;
					case 181:
						stat5 *= 24;
						stat1 *= 2;
						break;
					case 182:
						stat5 *= 15;
						stat3 *= 2;
						break;
					case 888:
						stat7 *= 7;
						break;
					case 999:
						stat4 *= 10;
						break;
					case 1761:
						stat1 *= 17;
						stat2 *= 17;
						stat3 *= 17;
						break;
					case 1751:
						stat2 *= 17;
						break;
					case 1752:
						stat1 *= 5;
						break;
					case 555:

						stat4 *= 15;
						break;

					case 184:

						stat4 += Integer.parseInt(sub[14]) * 50;
						break;
					case 185:

						stat1 += Integer.parseInt(sub[14]) * 50;
						break;
					case 186:
						stat7 += Integer.parseInt(sub[14]) * 50;
						break;

					case 187:
						stat3 *= 7;
						break;
					case 188:
						stat2 *= 7;
						break;
					case 189:
						stat2 *= 5;
						stat3 *= 5;
						break;
					case 190:
						stat3 *= 7;
						break;

					}
					switch (teamBuffFace) {
					case 50:
						stat1 *= 2;
						break;
					case 128:
						stat1 *= 10;
						break;
					case 156:
						stat1 *= 12;
						break;
					case 148:
						stat1 *= 7;
						break;
					}
					
					switch (teamBuffMoral) {
					case 134:
						stat6 *= 150;
						break;
					}
					
					switch (teamBuffKKi) {
					case 182:
						stat5 *= 12;
						break;
					}					
					
					switch (teamBuffDance) {
					case 51:
						stat2 *= 2;
						break;
					case 132:
						stat2 *= 10;
						break;
					case 168:
						stat2 *= 12;
						break;
					case 148:
						stat2 *= 7;
						break;
					case 668:
						stat2 *= 4;
						break;
					}
					switch (teamBuffVocal) {
					case 52:
						stat3 *= 2;
						break;
					case 138:
						stat3 *= 15;
						break;
					case 148:
						stat3 *= 7;
						break;
					case 190:
						stat3 *= 17;
						break;
					}
					switch (teamBuffHP) {
					case 62:
						stat4 *= 3;
						break;
					}
					switch (teamBuffTeam) {
					case 152:
						stat7 *= 12;
						break;
					case 665:
						stat7 *= 7;
						break;
					}

					int total = stat1 + stat2 + stat3 + stat4 + stat5 + stat6
							+ stat7 + statL;
					Log.i("GGG", "아이돌 4 스탯 : " + total);
					teamBuffMap.put(3, Integer.parseInt(sub[12]));
					power += total;
					TextView idol4_txt = (TextView) findViewById(R.id.idol4_txt);
					idol4_txt.setText(sub[2]);
					setFaceImage(R.id.idol4, Integer.parseInt(sub[12]));
				} else {
					teamBuffMap.put(3, 0);
				}

				if (memberMap.get(4) != null) {
					// Slot 4 repeats slot 0's steps. Here the doubling of stat2 and stat5 happens
					// in their initialisers.
					String[] sub = memberMap.get(4).split("▼");
					int stat1 = Integer.parseInt(sub[4])
							+ Integer.parseInt(sub[14]);
					int stat2 = (Integer.parseInt(sub[5]) + Integer
							.parseInt(sub[14])) * 2;
					int stat3 = Integer.parseInt(sub[6])
							+ Integer.parseInt(sub[14]);
					int stat4 = Integer.parseInt(sub[7])
							+ Integer.parseInt(sub[14]);
					int stat5 = (Integer.parseInt(sub[8]) + Integer
							.parseInt(sub[14])) * 2;
					int stat6 = Integer.parseInt(sub[9])
							+ Integer.parseInt(sub[14]);
					int stat7 = Integer.parseInt(sub[10])
							+ Integer.parseInt(sub[14]);
					int statL = Integer.parseInt(sub[15]);

					if (As1 >= 1) {
						stat1 += As1;
					}
					if (As2 >= 1) {
						stat7 += As2;
					}
					if (As3 >= 1) {
						stat2 += As3;
					}
					if (As4 >= 1) {
						stat3 += As4;
					}
					switch (Integer.parseInt(sub[14])) {
				
					case 11:
						stat1 += 2;
						stat2 += 2;
						stat3 += 2;
						stat4 += 2;
						stat5 += 2;
						stat6 += 2;
						stat7 += 2;
						break;
					case 12:
						stat1 += 4;
						stat2 += 4;
						stat3 += 4;
						stat4 += 4;
						stat5 += 4;
						stat6 += 4;
						stat7 += 4;
						break;
					case 13:
						stat1 += 6;
						stat2 += 6;
						stat3 += 6;
						stat4 += 6;
						stat5 += 6;
						stat6 += 6;
						stat7 += 6;
						break;
					case 14:
						stat1 += 10;
						stat2 += 10;
						stat3 += 10;
						stat4 += 10;
						stat5 += 10;
						stat6 += 10;
						stat7 += 10;
						break;
					case 15:
						stat1 += 15;
						stat2 += 15;
						stat3 += 15;
						stat4 += 15;
						stat5 += 15;
						stat6 += 15;
						stat7 += 15;
						break;

					}
					if (Integer.parseInt(sub[3]) == 4) {
						switch (Integer.parseInt(sub[16])) {

						case 1:
							stat1 += 2;
							stat2 += 2;
							stat3 += 2;
							stat4 += 2;
							stat5 += 2;
							stat6 += 2;
							stat7 += 2;
							break;
						case 2:
							stat1 += 4;
							stat2 += 4;
							stat3 += 4;
							stat4 += 4;
							stat5 += 4;
							stat6 += 4;
							stat7 += 4;
							break;
						case 3:
							stat1 += 6;
							stat2 += 6;
							stat3 += 6;
							stat4 += 6;
							stat5 += 6;
							stat6 += 6;
							stat7 += 6;
							break;
						case 4:
							stat1 += 8;
							stat2 += 8;
							stat3 += 8;
							stat4 += 8;
							stat5 += 8;
							stat6 += 8;
							stat7 += 8;
							break;
						case 5:
							stat1 += 10;
							stat2 += 10;
							stat3 += 10;
							stat4 += 10;
							stat5 += 10;
							stat6 += 10;
							stat7 += 10;
							break;
						case 6:
							stat1 += 12;
							stat2 += 12;
							stat3 += 12;
							stat4 += 12;
							stat5 += 12;
							stat6 += 12;
							stat7 += 12;
							break;
						case 7:
							stat1 += 14;
							stat2 += 14;
							stat3 += 14;
							stat4 += 14;
							stat5 += 14;
							stat6 += 14;
							stat7 += 14;
							break;
						case 8:
							stat1 += 16;
							stat2 += 16;
							stat3 += 16;
							stat4 += 16;
							stat5 += 16;
							stat6 += 16;
							stat7 += 16;
							break;
						case 9:
							stat1 += 20;
							stat2 += 20;
							stat3 += 20;
							stat4 += 20;
							stat5 += 20;
							stat6 += 20;
							stat7 += 20;
							break;
						case 10:
							stat1 += 30;
							stat2 += 30;
							stat3 += 30;
							stat4 += 30;
							stat5 += 30;
							stat6 += 30;
							stat7 += 30;
							break;
						case 11:
							stat1 += 35;
							stat2 += 35;
							stat3 += 35;
							stat4 += 35;
							stat5 += 35;
							stat6 += 35;
							stat7 += 35;
							break;
						case 12:
							stat1 += 40;
							stat2 += 40;
							stat3 += 40;
							stat4 += 40;
							stat5 += 40;
							stat6 += 40;
							stat7 += 40;
							break;
						}
					} else if (Integer.parseInt(sub[3]) == 5) {
						switch (Integer.parseInt(sub[16])) {
						case 1:
							stat1 += 10;
							stat2 += 10;
							stat3 += 10;
							stat4 += 10;
							stat5 += 10;
							stat6 += 10;
							stat7 += 10;
							break;
						case 2:
							stat1 += 20;
							stat2 += 20;
							stat3 += 20;
							stat4 += 20;
							stat5 += 20;
							stat6 += 20;
							stat7 += 20;
							break;
						case 3:
							stat1 += 30;
							stat2 += 30;
							stat3 += 30;
							stat4 += 30;
							stat5 += 30;
							stat6 += 30;
							stat7 += 30;
							break;
						case 4:
							stat1 += 40;
							stat2 += 40;
							stat3 += 40;
							stat4 += 40;
							stat5 += 40;
							stat6 += 40;
							stat7 += 40;
							break;
						case 5:
							stat1 += 50;
							stat2 += 50;
							stat3 += 50;
							stat4 += 50;
							stat5 += 50;
							stat6 += 50;
							stat7 += 50;
							break;
						case 6:
							stat1 += 60;
							stat2 += 60;
							stat3 += 60;
							stat4 += 60;
							stat5 += 60;
							stat6 += 60;
							stat7 += 60;
							break;
						case 7:
							stat1 += 90;
							stat2 += 90;
							stat3 += 90;
							stat4 += 90;
							stat5 += 90;
							stat6 += 90;
							stat7 += 90;
							break;
						case 8:
							stat1 += 120;
							stat2 += 120;
							stat3 += 120;
							stat4 += 120;
							stat5 += 120;
							stat6 += 120;
							stat7 += 120;
							break;
						case 9:
							stat1 += 150;
							stat2 += 150;
							stat3 += 150;
							stat4 += 150;
							stat5 += 150;
							stat6 += 150;
							stat7 += 150;
							break;
						case 10:
							stat1 += 200;
							stat2 += 200;
							stat3 += 200;
							stat4 += 200;
							stat5 += 200;
							stat6 += 200;
							stat7 += 200;
							break;
						case 11:
							stat1 += 220;
							stat2 += 220;
							stat3 += 220;
							stat4 += 220;
							stat5 += 220;
							stat6 += 220;
							stat7 += 220;
							break;
						case 12:
							stat1 += 240;
							stat2 += 240;
							stat3 += 240;
							stat4 += 240;
							stat5 += 240;
							stat6 += 240;
							stat7 += 240;
							break;
						}
					}
					switch (Integer.parseInt(sub[11])) {
					case 1:
						stat1 *= 2;
						break;
					case 2:
						stat1 *= 2;
						break;
					case 3:
						stat2 *= 2;
						break;
					case 4:
						stat3 *= 2;
						break;
					case 5:
						stat7 *= 2;
						break;
					case 6:
						stat4 *= 2;
						break;
					case 7:
						stat7 *= 3;
						break;
					case 8:
						stat2 *= 3;
						break;
					case 9:
						stat1 *= 3;
						break;
					case 10:
						stat3 *= 3;
						break;
					case 11:
						stat2 *= 4;
						break;
					case 12:
						stat1 *= 4;
						break;
					case 13:
						stat3 *= 4;
						break;
					case 14:
						stat7 *= 4;
						break;
					case 15:
						stat6 *= 4;
						break;
					case 16:
						stat4 *= 4;
						break;
					case 17:
						stat1 *= 5;
						break;
					case 18:
						stat2 *= 5;
						break;
					case 19:
						stat3 *= 5;
						break;
					case 20:
						stat7 *= 5;
						break;
					case 21:
						stat4 *= 5;
						break;
					case 141:
						stat7 *= 10;
						break;
					case 142:
						stat1 *= 10;
						break;
					case 154:
						stat7 *= 25;
						stat1 += 1000;
						break;
					case 155:
						stat7 *= 25;
						stat1 += 1000;
						break;
					case 121:
						stat1 += statL * 2;
						stat2 += statL * 2;
						stat3 += statL * 2;
						stat4 += statL * 2;
						stat5 += statL * 2;
						stat6 += statL * 2;
						stat7 += statL * 2;
						break;
					case 122:
						stat1 *= 7;
						stat7 *= 7;
						break;
					case 124:
						stat6 *= 8;
						break;
					case 125:
						stat3 *= 5;
						stat7 *= 5;
						break;
					case 126:
						stat2 *= 15;
						stat7 *= 15;
						break;
					case 127:
						stat1 *= 20;
						break;
					case 129:
						stat2 *= 20;
						stat6 *= 20;
						break;
					case 133:
						stat2 *= 20;
						stat4 *= 20;
						break;
					case 134:
						stat1 *= 15;
						stat2 *= 15;
						break;
					case 135:
						stat2 *= 20;
						break;
					case 137:
						stat3 *= 30;
						break;
					case 139:
						stat3 *= 15;
						stat2 *= 15;
						break;
					case 140:
						stat2 *= 15;
						break;
					case 143:
						stat3 *= 25;
						break;
					case 144:
						stat7 *= 15;
						break;
					case 145:
						stat2 *= 10;
						break;
					case 146:
						stat2 *= 20;
						stat3 *= 20;
						stat4 *= 20;
						break;
					case 147:
						stat1 *= 25;
						break;
					case 148:
						stat3 *= 10;
						break;
					case 149:
						stat1 *= 20;
						stat6 *= 20;
						break;
					case 150:
						stat2 *= 24;
						break;
					case 151:
						stat7 *= 30;
						break;
					case 152:
						stat3 += 5000;
						break;
					case 153:
						stat2 += 2000;
						break;
					case 156:
						for (int i = 0; i < 5; i++) {
							if (memberMap.get(i) != null) {
								if (Integer.parseInt(memberMap.get(i).split(
										"▼")[12]) == 157) {
									stat3 += 5000;
									break;
								}
							}
						}
						break;
					case 157:
						stat1 *= 23;
						for (int i = 0; i < 5; i++) {
							if (memberMap.get(i) != null) {
								if (Integer.parseInt(memberMap.get(i).split(
										"▼")[12]) == 156) {
									stat1 += 3000;
									break;
								}
							}
						}
						break;
					case 158:
						stat1 *= 23;
						break;
					case 159:
						stat1 *= 20;
						break;
					case 160:
						stat1 *= 18;
						break;
					case 164:
						stat2 *= 20;
						stat4 *= 20;
						break;
					case 165:
						stat3 *= 38;
						break;
					case 168:
						stat1 *= 15;
						break;
					case 169:
						stat2 *= 25;
						stat7 *= 5;
						break;
					case 170:
						stat2 *= 24;
						break;
					case 171:
						stat2 *= 24;
						break;
					case 172:
						stat2 *= 24;
						break;
					case 175:
						stat1 *= 8;
						stat2 *= 8;
						stat3 *= 8;
						break;
					case 176:
						stat2 *= 15;
						break;
					case 178:
						stat5 *= 24;
						stat4 *= 2;
						break;
					case 179:
						stat5 *= 24;
						stat7 *= 2;
						break;
					case 180:
						stat5 *= 24;
						stat6 *= 2;
						break;
					case 181:
						stat5 *= 24;
						stat1 *= 2;
						break;
					case 182:
						stat5 *= 15;
						stat3 *= 2;
						break;
					case 888:
						stat7 *= 7;
						break;
					case 999:
						stat4 *= 10;
						break;
					case 1761:
						stat1 *= 17;
						stat2 *= 17;
						stat3 *= 17;
						break;
					case 1751:
						stat2 *= 17;
						break;
					case 1752:
						stat1 *= 5;
						break;
					case 555:
						stat4 *= 15;
						break;
					case 184:
						stat4 += Integer.parseInt(sub[14]) * 50;
						break;
					case 185:
						stat1 += Integer.parseInt(sub[14]) * 50;
						break;
					case 186:
						stat7 += Integer.parseInt(sub[14]) * 50;
						break;
					case 187:
						stat3 *= 7;
						break;
					case 188:
						stat2 *= 7;
						break;
					case 189:
						stat2 *= 5;
						stat3 *= 5;
						break;
					case 190:
						stat3 *= 7;
						break;
					}
					switch (teamBuffFace) {
					case 50:
						stat1 *= 2;
						break;
					case 128:
						stat1 *= 10;
						break;
					case 156:
						stat1 *= 12;
						break;
					case 148:
						stat1 *= 7;
						break;
					}
					
					switch (teamBuffMoral) {
					case 134:
						stat6 *= 150;
						break;
					}
					
					switch (teamBuffKKi) {
					case 182:
						stat5 *= 12;
						break;
					}					
					
					switch (teamBuffDance) {
					case 51:
						stat2 *= 2;
						break;
					case 132:
						stat2 *= 10;
						break;
					case 168:
						stat2 *= 12;
						break;
					case 148:
						stat2 *= 7;
						break;
					case 668:
						stat2 *= 4;
						break;
					}
					switch (teamBuffVocal) {
					case 52:
						stat3 *= 2;
						break;
					case 138:
						stat3 *= 15;
						break;
					case 148:
						stat3 *= 7;
						break;
					case 190:
						stat3 *= 17;
						break;
					}
					switch (teamBuffHP) {
					case 62:
						stat4 *= 3;
						break;
					}
					switch (teamBuffTeam) {
					case 152:
						stat7 *= 12;
						break;
					case 665:
						stat7 *= 7;
						break;
					}

					int total = stat1 + stat2 + stat3 + stat4 + stat5 + stat6
							+ stat7 + statL;
					Log.i("GGG", "아이돌 5 스탯 : " + total);
					teamBuffMap.put(4, Integer.parseInt(sub[12]));
					power += total;
					TextView idol5_txt = (TextView) findViewById(R.id.idol5_txt);
					idol5_txt.setText(sub[2]);
					setFaceImage(R.id.idol5, Integer.parseInt(sub[12]));
				} else {
					teamBuffMap.put(4, 0);
				}

				// Counts how many of the five slots hold an id from each group. The groups share
				// no ids, so each slot raises at most one counter. Two slots holding the same id
				// both count. The counters are fields that this method never resets, so counting
				// adds to whatever they held on entry.
				for (int i = 0; i < 5; i++) {
					
					// A counter that is already 5 ends the count at once. Within a single pass
					// this matters only when a counter held 5 before the loop started, because
					// five slots can bring a counter to 5 no earlier than the last iteration.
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
					// teamBuffMap.get(i) returns an Integer that is unboxed for every == test, so
					// keys 0 to 4 must all be present. The else branches that put 0 for empty
					// slots keep this from throwing, and 0 belongs to no group.
					if (teamBuffMap.get(i) == 146 || teamBuffMap.get(i) == 147
							|| teamBuffMap.get(i) == 148
							|| teamBuffMap.get(i) == 149
							|| teamBuffMap.get(i) == 150) {
						team_lady++;
					}
					if (teamBuffMap.get(i) == 151 || teamBuffMap.get(i) == 152
							|| teamBuffMap.get(i) == 153
							|| teamBuffMap.get(i) == 154
							|| teamBuffMap.get(i) == 155) {
						team_summer++;
					}
					if (teamBuffMap.get(i) == 156 || teamBuffMap.get(i) == 157
							|| teamBuffMap.get(i) == 158
							|| teamBuffMap.get(i) == 159
							|| teamBuffMap.get(i) == 160) {
						team_armys++;
					}
					if (teamBuffMap.get(i) == 132 || teamBuffMap.get(i) == 133
							|| teamBuffMap.get(i) == 134
							|| teamBuffMap.get(i) == 135
							|| teamBuffMap.get(i) == 136) {
						team_aloha++;
					}
					// The school and eina_cho groups use scattered ids rather than a run of five
					// consecutive values.
					if (teamBuffMap.get(i) == 140 || teamBuffMap.get(i) == 32
							|| teamBuffMap.get(i) == 101
							|| teamBuffMap.get(i) == 103
							|| teamBuffMap.get(i) == 105) {
						team_school++;
					}
					if (teamBuffMap.get(i) == 141 || teamBuffMap.get(i) == 142
							|| teamBuffMap.get(i) == 143
							|| teamBuffMap.get(i) == 144
							|| teamBuffMap.get(i) == 145) {
						team_pink++;

					}
					if (teamBuffMap.get(i) == 121 || teamBuffMap.get(i) == 109
							|| teamBuffMap.get(i) == 102
							|| teamBuffMap.get(i) == 104
							|| teamBuffMap.get(i) == 106) {
						team_eina_cho++;

					}
					if (teamBuffMap.get(i) == 168 || teamBuffMap.get(i) == 169
							|| teamBuffMap.get(i) == 170
							|| teamBuffMap.get(i) == 171
							|| teamBuffMap.get(i) == 172) {
						team_rucid++;
					}
					if (teamBuffMap.get(i) == 178 || teamBuffMap.get(i) == 179
							|| teamBuffMap.get(i) == 180
							|| teamBuffMap.get(i) == 181
							|| teamBuffMap.get(i) == 182) {
						team_sugar++;
					}
				}
				// Only one full-group bonus is added, checked in this order: lady or sugar 50000,
				// then summer 30000, armys 10000, aloha 30000, school none, pink 5000, eina_cho
				// 5000 and rucid 40000. A counter above 5 matches none of these checks.
				if (team_lady == 5) {
					power += 50000;
					Button t = (Button) Member_Main.this
							.findViewById(R.id.teambuff);
					t.startAnimation(rotate_Ani);
				} else if (team_sugar == 5) {
					power += 50000;
					Button t = (Button) Member_Main.this
							.findViewById(R.id.teambuff);
					t.startAnimation(rotate_Ani);
				} else {
					if (team_summer == 5) {
						power += 30000;
						Button t = (Button) Member_Main.this
								.findViewById(R.id.teambuff);
						t.startAnimation(rotate_Ani);
					} else if (team_armys == 5) {
						power += 10000;
						Button t = (Button) Member_Main.this
								.findViewById(R.id.teambuff);
						t.startAnimation(rotate_Ani);
					} else if (team_aloha == 5) {
						power += 30000;
						Button t = (Button) Member_Main.this
								.findViewById(R.id.teambuff);
						t.startAnimation(rotate_Ani);
					} else if (team_school == 5) {
						// A complete school group still rotates the team button, even though it
						// adds no power.
						Button t = (Button) Member_Main.this
								.findViewById(R.id.teambuff);
						t.startAnimation(rotate_Ani);
					} else if (team_pink == 5) {
						power += 5000;
						Button t = (Button) Member_Main.this
								.findViewById(R.id.teambuff);
						t.startAnimation(rotate_Ani);
					} else if (team_eina_cho == 5) {
						power += 5000;
						Button t = (Button) Member_Main.this
								.findViewById(R.id.teambuff);
						t.startAnimation(rotate_Ani);
					} else if (team_rucid == 5) {
						power += 40000;
						Button t = (Button) Member_Main.this
								.findViewById(R.id.teambuff);
						t.startAnimation(rotate_Ani);
					}
				}

				// A mont of 1 adds 5000 and 2 adds 10000; any other value adds nothing.
				switch (mont) {
			

				case 1:
					power += 5000;
					break;
				case 2:
					power += 10000;
					break;
				}

				// With Ac5 of 10, Ab3 of 3 and Aa3 of 2, these lines add 20 + 30 + 100 = 150.
				power += Ac5 * 2;
				power += Ab3 * 10;
				power += Aa3 * 50;
				
				// The per-click figure multiplies power by auCount, then adds level × 400 and Ac2
				// × 10 without that multiplier. With power 1000, auCount 2, level 3 and Ac2 5 it
				// gives 2000 + 1200 + 50 = 3250. With an auCount of 0, only the level and Ac2
				// parts remain. The stat line shows power by itself.
				TextView show = (TextView) findViewById(R.id.show);
				show.setText(StringUtil.numToHan(
						power * auCount + level * 400 + Ac2 * 10)
						+ "/클릭");
				TextView stat = (TextView) findViewById(R.id.stat);
				stat.setText("스탯합 : " + formatD(power));
				
				cancel(true);

			} catch (Exception e) {
				// Any exception in this method ends here, and the activity closes with a network
				// message. That includes a malformed record, a missing view and an unboxed null.
				Toast.makeText(getApplicationContext(), "네트워크를 확인해주세요!",
						Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}


}
