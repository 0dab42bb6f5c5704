package com.ixrivex.manager;

import android.app.Activity;
import android.util.Log;
import com.ixrivex.manager.data.Idols;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

public class Battle extends Activity {
	/**
	 * Keys 0 to 4 stand for enemy positions 1 to 5. Each value is the member's raw ▼-separated
	 * record. Cleared at the start of every loadEnemy call.
	 */
	HashMap<Integer, String> memberMap2 = new HashMap<Integer, String>();

	/**
	 * Enemy members whose position is not "1" to "5", in server order.
	 */
	ArrayList<Idols> lstIdol;

	/**
	 * Field 0 of the enemy record.
	 */
	String yourNick;

	/**
	 * Set in loadEnemy from the ◁-separated record: Ac5Y from field 5, Ab3Y from field 8, Aa3Y
	 * from field 13, and As1Y to As5Y from fields 17 to 21.
	 */
	int Ac5Y, Ab3Y, As1Y, As2Y, As3Y,
			As4Y, As5Y, Aa3Y;

	// 버프/디버프 용
	int teamDebuffMoralYou = 0, teamBuffHPYou = 0, teamBuffFaceYou = 0,
			teamBuffVocalYou = 0, teamBuffDanceYou = 0, teamBuffKKiYou = 0,
			teamBuffYou_Teamwork = 0, teamDebuffFaceYou = 0,
			teamDebuffVocalYou = 0, teamDebuffDanceYou = 0,
			teamDebuffYou_Teamwork = 0, teamDebuffAllStatYou = 0;

	// Fetches data from url passed
	private String downloadUrl(String strUrl) throws IOException {
		String data = "";
		InputStream iStream = null;
		HttpURLConnection urlConnection = null;
		try {
			URL url = new URL(strUrl);

			// Creating an http connection to communicate with url
			urlConnection = (HttpURLConnection) url.openConnection();

			// The limit is in milliseconds, here 15 seconds, and covers only establishing the
			// connection.
			urlConnection.setConnectTimeout(15000);

			// Connecting to url
			urlConnection.connect();

			// Reading data from url
			iStream = urlConnection.getInputStream();

			// The reader uses the platform default charset, which is UTF-8 on Android. The ◁, ◀
			// and ▼ delimiters only split correctly if the body is decoded in the same charset it
			// was sent in.
			BufferedReader br = new BufferedReader(new InputStreamReader(
					iStream));

			StringBuffer sb = new StringBuffer();

			String line = "";
			// readLine drops line breaks, so multi-line bodies are joined with no separator;
			// "a\nb" becomes "ab".
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}

			data = sb.toString();
			br.close();

		} catch (Exception e) {
			Log.d("Exception while downloading url", e.toString());
		} finally {
			// Closing here can still throw IOException, which propagates to the caller even when
			// the download succeeded.
			if (iStream != null) {
				iStream.close();
			}
		}

		return data;
	}

	// Fetches the enemy team from url passed and parses it: nickname and stats,
	// then members; members at positions 1-5 set the team buff/debuff skills,
	// the others go to lstIdol.
	private String loadEnemy(String strUrl) throws IOException {
		String data = "";
		InputStream iStream = null;
		HttpURLConnection urlConnection = null;
		try {
			URL url = new URL(strUrl);

			// Creating an http connection to communicate with url
			urlConnection = (HttpURLConnection) url.openConnection();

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

			memberMap2.clear();
			// Fields are split on ◁. At least 23 fields are needed, since index 22 holds the
			// member list. A shorter record throws, which is caught below, so fields parsed before
			// the failure keep their new values.
			String[] getDataId = data.split("◁");
			yourNick = getDataId[0];

			Ac5Y = Integer.parseInt(getDataId[5]);
			Ab3Y = Integer.parseInt(getDataId[8]);
			Aa3Y = Integer.parseInt(getDataId[13]);

			As1Y = Integer.parseInt(getDataId[17]);
			As2Y = Integer.parseInt(getDataId[18]);
			As3Y = Integer.parseInt(getDataId[19]);
			As4Y = Integer.parseInt(getDataId[20]);
			As5Y = Integer.parseInt(getDataId[21]);

			// Members are separated by ◀ and each member's own fields by ▼. Index 11 is the skill
			// number and index 17 the position.
			String[] getData = getDataId[22].split("◀");

			// The list is rebuilt on every call. A failure before this line leaves the previous
			// list in place, and a failure inside the loop leaves it partly filled.
			lstIdol = new ArrayList<Idols>(0);
			for (int i = 0; i < getData.length; i++) {
				String[] sub = getData[i].split("▼");

				// Positions "1" to "5" map to keys 0 to 4. These members never reach lstIdol. A
				// second member with the same position replaces the first in memberMap2, but its
				// skill still applies.
				if (sub[17].equals("1")) { // 1번위치
					memberMap2.put(0, getData[i]);
					int skillNum = Integer.parseInt(getData[i].split("▼")[11]);
					// Each team field stores the skill number itself, not an amount, so zero means
					// no effect. Unlisted skill numbers change nothing. When two placed members
					// set the same field, the later one in list order wins; for example 50 then
					// 128 leaves teamBuffFaceYou at 128.
					switch (skillNum) {
					case 50:
						teamBuffFaceYou = 50;
						break;
					case 51:
						teamBuffDanceYou = 51;
						break;
					case 52:
						teamBuffVocalYou = 52;
						break;
					case 53:
						teamBuffYou_Teamwork = 53;
						break;
					case 54:
						teamDebuffFaceYou = 54;
						break;
					case 55:
						teamDebuffAllStatYou = 55;
						break;
					case 56:
						teamDebuffDanceYou = 56;
						break;
					case 58:
						teamDebuffMoralYou = 58;
						break;
					case 62:
						teamBuffHPYou = 62;
						break;
					case 123:
						teamDebuffYou_Teamwork = 123;
						break;
					case 128:
						teamBuffFaceYou = 128;
						break;
					case 132:
						teamBuffDanceYou = 132;
						break;
					case 136:
						teamDebuffAllStatYou = 136;
						break;
					case 138:
						teamBuffVocalYou = 138;
						break;
					// This single skill sets the face, dance and vocal buffs together.
					case 148:
						teamBuffFaceYou = 148;
						teamBuffDanceYou = 148;
						teamBuffVocalYou = 148;
						break;
					case 152:
						teamBuffYou_Teamwork = 152;
						break;
					case 156:
						teamBuffFaceYou = 156;
						break;
					case 160:
						teamDebuffDanceYou = 160;
						break;
					case 168:
						teamBuffDanceYou = 168;
						break;
					case 171:
						teamDebuffVocalYou = 171;
						break;
					case 182:
						teamBuffKKiYou = 182;
						break;
					case 190:
						teamBuffVocalYou = 190;
						break;
					case 665:
						teamBuffYou_Teamwork = 665;
						break;
					case 666:
						teamDebuffYou_Teamwork = 666;
						break;
					case 667:
						teamBuffYou_Teamwork = 667;
						break;
					case 668:
						teamBuffDanceYou = 668;
						break;
					}
				} else if (sub[17].equals("2")) { // 2번
					memberMap2.put(1, getData[i]);
					int skillNum = Integer.parseInt(getData[i].split("▼")[11]);
					switch (skillNum) {
					case 50:
						teamBuffFaceYou = 50;
						break;
					case 51:
						teamBuffDanceYou = 51;
						break;
					case 52:
						teamBuffVocalYou = 52;
						break;
					case 53:
						teamBuffYou_Teamwork = 53;
						break;
					case 54:
						teamDebuffFaceYou = 54;
						break;
					case 55:
						teamDebuffAllStatYou = 55;
						break;
					case 56:
						teamDebuffDanceYou = 56;
						break;
					case 58:
						teamDebuffMoralYou = 58;
						break;
					case 62:
						teamBuffHPYou = 62;
						break;
					case 123:
						teamDebuffYou_Teamwork = 123;
						break;
					case 128:
						teamBuffFaceYou = 128;
						break;
					case 132:
						teamBuffDanceYou = 132;
						break;
					case 136:
						teamDebuffAllStatYou = 136;
						break;
					case 138:
						teamBuffVocalYou = 138;
						break;
					case 148:
						teamBuffFaceYou = 148;
						teamBuffDanceYou = 148;
						teamBuffVocalYou = 148;
						break;
					case 152:
						teamBuffYou_Teamwork = 152;
						break;
					case 156:
						teamBuffFaceYou = 156;
						break;
					case 160:
						teamDebuffDanceYou = 160;
						break;
					case 168:
						teamBuffDanceYou = 168;
						break;
					case 171:
						teamDebuffVocalYou = 171;
						break;
					case 182:
						teamBuffKKiYou = 182;
						break;
					case 190:
						teamBuffVocalYou = 190;
						break;
					case 665:
						teamBuffYou_Teamwork = 665;
						break;
					case 666:
						teamDebuffYou_Teamwork = 666;
						break;
					case 667:
						teamBuffYou_Teamwork = 667;
						break;
					case 668:
						teamBuffDanceYou = 668;
						break;
					}
				} else if (sub[17].equals("3")) { // 3번
					memberMap2.put(2, getData[i]);
					int skillNum = Integer.parseInt(getData[i].split("▼")[11]);
					switch (skillNum) {
					case 50:
						teamBuffFaceYou = 50;
						break;
					case 51:
						teamBuffDanceYou = 51;
						break;
					case 52:
						teamBuffVocalYou = 52;
						break;
					case 53:
						teamBuffYou_Teamwork = 53;
						break;
					case 54:
						teamDebuffFaceYou = 54;
						break;
					case 55:
						teamDebuffAllStatYou = 55;
						break;
					case 56:
						teamDebuffDanceYou = 56;
						break;
					case 58:
						teamDebuffMoralYou = 58;
						break;
					case 62:
						teamBuffHPYou = 62;
						break;
					case 123:
						teamDebuffYou_Teamwork = 123;
						break;
					case 128:
						teamBuffFaceYou = 128;
						break;
					case 132:
						teamBuffDanceYou = 132;
						break;
					case 136:
						teamDebuffAllStatYou = 136;
						break;
					case 138:
						teamBuffVocalYou = 138;
						break;
					case 148:
						teamBuffFaceYou = 148;
						teamBuffDanceYou = 148;
						teamBuffVocalYou = 148;
						break;
					case 152:
						teamBuffYou_Teamwork = 152;
						break;
					case 156:
						teamBuffFaceYou = 156;
						break;
					case 160:
						teamDebuffDanceYou = 160;
						break;
					case 168:
						teamBuffDanceYou = 168;
						break;
					case 171:
						teamDebuffVocalYou = 171;
						break;
					case 182:
						teamBuffKKiYou = 182;
						break;
					case 190:
						teamBuffVocalYou = 190;
						break;
					case 665:
						teamBuffYou_Teamwork = 665;
						break;
					case 666:
						teamDebuffYou_Teamwork = 666;
						break;
					case 667:
						teamBuffYou_Teamwork = 667;
						break;
					case 668:
						teamBuffDanceYou = 668;
						break;
					}
				} else if (sub[17].equals("4")) { // 4번
					memberMap2.put(3, getData[i]);
					int skillNum = Integer.parseInt(getData[i].split("▼")[11]);
					switch (skillNum) {
					case 50:
						teamBuffFaceYou = 50;
						break;
					case 51:
						teamBuffDanceYou = 51;
						break;
					case 52:
						teamBuffVocalYou = 52;
						break;
					case 53:
						teamBuffYou_Teamwork = 53;
						break;
					case 54:
						teamDebuffFaceYou = 54;
						break;
					case 55:
						teamDebuffAllStatYou = 55;
						break;
					case 56:
						teamDebuffDanceYou = 56;
						break;
					case 58:
						teamDebuffMoralYou = 58;
						break;
					case 62:
						teamBuffHPYou = 62;
						break;
					case 123:
						teamDebuffYou_Teamwork = 123;
						break;
					case 128:
						teamBuffFaceYou = 128;
						break;
					case 132:
						teamBuffDanceYou = 132;
						break;
					case 136:
						teamDebuffAllStatYou = 136;
						break;
					case 138:
						teamBuffVocalYou = 138;
						break;
					case 148:
						teamBuffFaceYou = 148;
						teamBuffDanceYou = 148;
						teamBuffVocalYou = 148;
						break;
					case 152:
						teamBuffYou_Teamwork = 152;
						break;
					case 156:
						teamBuffFaceYou = 156;
						break;
					case 160:
						teamDebuffDanceYou = 160;
						break;
					case 168:
						teamBuffDanceYou = 168;
						break;
					case 171:
						teamDebuffVocalYou = 171;
						break;
					case 182:
						teamBuffKKiYou = 182;
						break;
					case 190:
						teamBuffVocalYou = 190;
						break;
					case 665:
						teamBuffYou_Teamwork = 665;
						break;
					case 666:
						teamDebuffYou_Teamwork = 666;
						break;
					case 667:
						teamBuffYou_Teamwork = 667;
						break;
					case 668:
						teamBuffDanceYou = 668;
						break;
					}
				} else if (sub[17].equals("5")) { // 5번
					memberMap2.put(4, getData[i]);
					int skillNum = Integer.parseInt(getData[i].split("▼")[11]);
					switch (skillNum) {
					case 50:
						teamBuffFaceYou = 50;
						break;
					case 51:
						teamBuffDanceYou = 51;
						break;
					case 52:
						teamBuffVocalYou = 52;
						break;
					case 53:
						teamBuffYou_Teamwork = 53;
						break;
					case 54:
						teamDebuffFaceYou = 54;
						break;
					case 55:
						teamDebuffAllStatYou = 55;
						break;
					case 56:
						teamDebuffDanceYou = 56;
						break;
					case 58:
						teamDebuffMoralYou = 58;
						break;
					case 62:
						teamBuffHPYou = 62;
						break;
					case 123:
						teamDebuffYou_Teamwork = 123;
						break;
					case 128:
						teamBuffFaceYou = 128;
						break;
					case 132:
						teamBuffDanceYou = 132;
						break;
					case 136:
						teamDebuffAllStatYou = 136;
						break;
					case 138:
						teamBuffVocalYou = 138;
						break;
					case 148:
						teamBuffFaceYou = 148;
						teamBuffDanceYou = 148;
						teamBuffVocalYou = 148;
						break;
					case 152:
						teamBuffYou_Teamwork = 152;
						break;
					case 156:
						teamBuffFaceYou = 156;
						break;
					case 160:
						teamDebuffDanceYou = 160;
						break;
					case 168:
						teamBuffDanceYou = 168;
						break;
					case 171:
						teamDebuffVocalYou = 171;
						break;
					case 182:
						teamBuffKKiYou = 182;
						break;
					case 190:
						teamBuffVocalYou = 190;
						break;
					case 665:
						teamBuffYou_Teamwork = 665;
						break;
					case 666:
						teamDebuffYou_Teamwork = 666;
						break;
					case 667:
						teamBuffYou_Teamwork = 667;
						break;
					case 668:
						teamBuffDanceYou = 668;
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
					// Index 18 is optional. A member with only 18 fields gets an empty title
					// instead of failing.
					try {
						schedule.setTitle(sub[18]);
					} catch (ArrayIndexOutOfBoundsException e) {
						schedule.setTitle("");
					}
					lstIdol.add(schedule);
				}
			}
		} catch (Exception e) {
			Log.d("Exception while downloading url", e.toString());
		} finally {
			if (iStream != null) {
				iStream.close();
			}
		}

		return data;
	}
}
