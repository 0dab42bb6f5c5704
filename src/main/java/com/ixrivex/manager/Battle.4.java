package com.ixrivex.manager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrivex.manager.data.Idols;
import com.ixrivex.manager.utils.StringUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

public class Battle extends Activity {
	// 소리 플레이어들
	MediaPlayer musicPlayer;
	/**
	 * Three separate pools, each created with the same settings in createSoundPool.
	 */
	SoundPool soundpool;
	SoundPool soundpool2;
	SoundPool soundpool3;
	// 덱
	ArrayList<Idols> lstIdol;
	/**
	 * Keys 0 to 4 hold the whole record text of the members placed at 1 to 5.
	 */
	HashMap<Integer, String> memberMap = new HashMap<Integer, String>();
	// 팀버프
	int teamBuffFace = 0;
	int teamBuffVocal = 0;
	int teamBuffDance = 0;
	int teamBuffHP = 0;
	int teamBuff_Teamwork = 0;
	int teamBuffKKi = 0;
	// 팀디버프
	int teamDebuffFace = 0;
	int teamDebuffDance = 0;
	int teamDebuffVocal = 0;
	int teamDebuffMoral = 0;
	int teamDebuff_Teamwork = 0;
	int teamDebuffAllStat = 0;
	boolean teamDebuffSturn = false;
	/**
	 * While this is false, onPause records the "cheat" flag.
	 */
	boolean isOver = false;
	private SharedPreferences myPrefs;

	// 덱 설정
	private String downloadUrl2(String strUrl, String strUrl2) throws IOException {
		String data = "";

		InputStream iStream = null;

		try {
			URL url = new URL(strUrl);

			HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

			urlConnection.connect();

			iStream = urlConnection.getInputStream();

			BufferedReader br = new BufferedReader(new InputStreamReader(iStream));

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
		// Cleared so the second finally block does not close the first stream again if the second
		// connection fails before its stream is assigned.
		iStream = null;
		try {
			URL url = new URL(strUrl2);

			HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

			urlConnection.connect();

			iStream = urlConnection.getInputStream();

			BufferedReader br = new BufferedReader(new InputStreamReader(iStream));

			StringBuffer sb = new StringBuffer();

			String line = "";

			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
			String data2 = sb.toString();
			br.close();
			// memberMap is cleared and lstIdol replaced on each call, so neither keeps members
			// from an earlier deck.
			memberMap.clear();
			// Records are split on "◀" and fields on "▼". Field 17 is the place and field 11 the
			// skill id. A record with fewer than 18 fields throws here, and the outer catch stops
			// the parse, keeping only the records added so far.
			String[] getData = data2.split("◀");
			lstIdol = new ArrayList<Idols>(0);
			for (int i = 0; i < getData.length; i++) {
				String[] sub = getData[i].split("▼");
				// Places "1" to "5" store the raw record under memberMap keys 0 to 4, so a later
				// record with the same place replaces an earlier one. Any other place value
				// becomes an Idols entry in lstIdol instead.
				if (sub[17].equals("1")) {
					memberMap.put(0, getData[i]);
					// The team fields receive the skill id itself, not a separate amount. Ids not
					// listed leave every field unchanged. A later placed member whose skill writes
					// the same field overwrites it. These fields are never reset in this method,
					// so values from an earlier call persist.
					switch (Integer.parseInt(getData[i].split("▼")[11])) {
						case 50:
							teamBuffFace = 50;
							break;
						case 51:
							teamBuffDance = 51;
							break;
						case 52:
							teamBuffVocal = 52;
							break;
						case 53:
							teamBuff_Teamwork = 53;
							break;
						case 54:
							teamDebuffFace = 54;
							break;
						case 55:
							teamDebuffAllStat = 55;
							break;
						case 56:
							teamDebuffDance = 56;
							break;
						case 57:
							teamDebuffSturn = true;
							break;
						case 58:
							teamDebuffMoral = 58;
							break;
						case 62:
							teamBuffHP = 62;
							// This one skill sets three team fields at once.
							break;
						case 128:
							teamBuffFace = 128;
							break;
						case 132:
							teamBuffDance = 132;
							break;
						case 136:
							teamDebuffAllStat = 136;
							break;
						case 138:
							teamBuffVocal = 138;
							break;
						case 148:
							teamBuffFace = 148;
							teamBuffDance = 148;
							teamBuffVocal = 148;
							break;
						case 152:
							teamBuff_Teamwork = 152;
							break;
						case 156:
							teamBuffFace = 156;
							break;
						case 160:
							teamDebuffDance = 160;
							break;
						case 168:
							teamBuffDance = 168;
							break;
						case 123:
							teamDebuff_Teamwork = 123;
							break;
						case 665:
							teamBuff_Teamwork = 665;
							break;
						case 666:
							teamDebuff_Teamwork = 666;
							break;
						case 667:
							teamBuff_Teamwork = 667;
							break;
						case 668:
							teamBuffDance = 668;
							break;
						case 171:
							teamDebuffVocal = 171;
							break;
						case 182:
							teamBuffKKi = 182;
							break;
						case 190:
							teamBuffVocal = 190;
							break;
					}
				} else if (sub[17].equals("2")) {
					memberMap.put(1, getData[i]);
					switch (Integer.parseInt(getData[i].split("▼")[11])) {
						case 50:
							teamBuffFace = 50;
							break;
						case 51:
							teamBuffDance = 51;
							break;
						case 52:
							teamBuffVocal = 52;
							break;
						case 53:
							teamBuff_Teamwork = 53;
							break;
						case 54:
							teamDebuffFace = 54;
							break;
						case 55:
							teamDebuffAllStat = 55;
							break;
						case 56:
							teamDebuffDance = 56;
							break;
						case 57:
							teamDebuffSturn = true;
							break;
						case 58:
							teamDebuffMoral = 58;
							break;
						case 62:
							teamBuffHP = 62;
							break;
						case 128:
							teamBuffFace = 128;
							break;
						case 132:
							teamBuffDance = 132;
							break;
						case 136:
							teamDebuffAllStat = 136;
							break;
						case 138:
							teamBuffVocal = 138;
							break;
						case 148:
							teamBuffFace = 148;
							teamBuffDance = 148;
							teamBuffVocal = 148;
							break;
						case 152:
							teamBuff_Teamwork = 152;
							break;
						case 156:
							teamBuffFace = 156;
							break;
						case 160:
							teamDebuffDance = 160;
							break;
						case 168:
							teamBuffDance = 168;
							break;
						case 123:
							teamDebuff_Teamwork = 123;
							break;
						case 665:
							teamBuff_Teamwork = 665;
							break;
						case 666:
							teamDebuff_Teamwork = 666;
							break;
						case 667:
							teamBuff_Teamwork = 667;
							break;
						case 668:
							teamBuffDance = 668;
							break;
						case 171:
							teamDebuffVocal = 171;
							break;
						case 182:
							teamBuffKKi = 182;
							break;
						case 190:
							teamBuffVocal = 190;
							break;
					}
				} else if (sub[17].equals("3")) {
					memberMap.put(2, getData[i]);
					switch (Integer.parseInt(getData[i].split("▼")[11])) {
						case 50:
							teamBuffFace = 50;
							break;
						case 51:
							teamBuffDance = 51;
							break;
						case 52:
							teamBuffVocal = 52;
							break;
						case 53:
							teamBuff_Teamwork = 53;
							break;
						case 54:
							teamDebuffFace = 54;
							break;
						case 55:
							teamDebuffAllStat = 55;
							break;
						case 56:
							teamDebuffDance = 56;
							break;
						case 57:
							teamDebuffSturn = true;
							break;
						case 58:
							teamDebuffMoral = 58;
							break;
						case 62:
							teamBuffHP = 62;
							break;
						case 128:
							teamBuffFace = 128;
							break;
						case 132:
							teamBuffDance = 132;
							break;
						case 136:
							teamDebuffAllStat = 136;
							break;
						case 138:
							teamBuffVocal = 138;
							break;
						case 148:
							teamBuffFace = 148;
							teamBuffDance = 148;
							teamBuffVocal = 148;
							break;
						case 152:
							teamBuff_Teamwork = 152;
							break;
						case 156:
							teamBuffFace = 156;
							break;
						case 160:
							teamDebuffDance = 160;
							break;
						case 168:
							teamBuffDance = 168;
							break;
						case 123:
							teamDebuff_Teamwork = 123;
							break;
						case 665:
							teamBuff_Teamwork = 665;
							break;
						case 666:
							teamDebuff_Teamwork = 666;
							break;
						case 667:
							teamBuff_Teamwork = 667;
							break;
						case 668:
							teamBuffDance = 668;
							break;
						case 171:
							teamDebuffVocal = 171;
							break;
						case 182:
							teamBuffKKi = 182;
							break;
						case 190:
							teamBuffVocal = 190;
							break;
					}
				} else if (sub[17].equals("4")) {
					memberMap.put(3, getData[i]);
					switch (Integer.parseInt(getData[i].split("▼")[11])) {
						case 50:
							teamBuffFace = 50;
							break;
						case 51:
							teamBuffDance = 51;
							break;
						case 52:
							teamBuffVocal = 52;
							break;
						case 53:
							teamBuff_Teamwork = 53;
							break;
						case 54:
							teamDebuffFace = 54;
							break;
						case 55:
							teamDebuffAllStat = 55;
							break;
						case 56:
							teamDebuffDance = 56;
							break;
						case 57:
							teamDebuffSturn = true;
							break;
						case 58:
							teamDebuffMoral = 58;
							break;
						case 62:
							teamBuffHP = 62;
							break;
						case 128:
							teamBuffFace = 128;
							break;
						case 132:
							teamBuffDance = 132;
							break;
						case 136:
							teamDebuffAllStat = 136;
							break;
						case 138:
							teamBuffVocal = 138;
							break;
						case 148:
							teamBuffFace = 148;
							teamBuffDance = 148;
							teamBuffVocal = 148;
							break;
						case 152:
							teamBuff_Teamwork = 152;
							break;
						case 156:
							teamBuffFace = 156;
							break;
						case 160:
							teamDebuffDance = 160;
							break;
						case 168:
							teamBuffDance = 168;
							break;
						case 123:
							teamDebuff_Teamwork = 123;
							break;
						case 665:
							teamBuff_Teamwork = 665;
							break;
						case 666:
							teamDebuff_Teamwork = 666;
							break;
						case 667:
							teamBuff_Teamwork = 667;
							break;
						case 668:
							teamBuffDance = 668;
							break;
						case 171:
							teamDebuffVocal = 171;
							break;
						case 182:
							teamBuffKKi = 182;
							break;
						case 190:
							teamBuffVocal = 190;
							break;
					}
				} else if (sub[17].equals("5")) {
					memberMap.put(4, getData[i]);
					switch (Integer.parseInt(getData[i].split("▼")[11])) {
						case 50:
							teamBuffFace = 50;
							break;
						case 51:
							teamBuffDance = 51;
							break;
						case 52:
							teamBuffVocal = 52;
							break;
						case 53:
							teamBuff_Teamwork = 53;
							break;
						case 54:
							teamDebuffFace = 54;
							break;
						case 55:
							teamDebuffAllStat = 55;
							break;
						case 56:
							teamDebuffDance = 56;
							break;
						case 57:
							teamDebuffSturn = true;
							break;
						case 58:
							teamDebuffMoral = 58;
							break;
						case 62:
							teamBuffHP = 62;
							break;
						case 128:
							teamBuffFace = 128;
							break;
						case 132:
							teamBuffDance = 132;
							break;
						case 136:
							teamDebuffAllStat = 136;
							break;
						case 138:
							teamBuffVocal = 138;
							break;
						case 148:
							teamBuffFace = 148;
							teamBuffDance = 148;
							teamBuffVocal = 148;
							break;
						case 152:
							teamBuff_Teamwork = 152;
							break;
						case 156:
							teamBuffFace = 156;
							break;
						case 160:
							teamDebuffDance = 160;
							break;
						case 168:
							teamBuffDance = 168;
							break;
						case 123:
							teamDebuff_Teamwork = 123;
							break;
						case 665:
							teamBuff_Teamwork = 665;
							break;
						case 666:
							teamDebuff_Teamwork = 666;
							break;
						case 667:
							teamBuff_Teamwork = 667;
							break;
						case 668:
							teamBuffDance = 668;
							break;
						case 171:
							teamDebuffVocal = 171;
							break;
						case 182:
							teamBuffKKi = 182;
							break;
						case 190:
							teamBuffVocal = 190;
							break;
					}
				} else {
					// Fields 1 to 17 must all parse as integers. A NumberFormatException ends the
					// whole loop through the outer catch rather than skipping just this record.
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
					// Field 18 is optional. A record without it gets an empty title.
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

	/**
	 * imageView is a view id, not a view. The picture comes from the placeholder resource that
	 * StringUtil.setChSd picks for face.
	 */
	void setFaceImage(final int imageView, int face) {
		Glide.with(getApplicationContext())
				.load("")
				.fitCenter()
				.placeholder(StringUtil.setChSd(face))
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into((ImageView) findViewById(imageView));
	}
	/**
	 * SoundPool.Builder only exists from Lollipop on, so older devices use the deprecated
	 * constructor.
	 */
	protected void createSoundPool()
	{
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			createNewSoundPool();
		}else{
			createOldSoundPool();
		}
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	protected void createNewSoundPool(){
		// All three pools share game-usage, sonification attributes.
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
	protected void createOldSoundPool(){
		// Each pool plays at most 5 streams at once on the music stream. The final 0 is the
		// sample-rate quality argument.
		soundpool = new SoundPool(5,AudioManager.STREAM_MUSIC,0);
		soundpool2 = new SoundPool(5,AudioManager.STREAM_MUSIC,0);
		soundpool3 = new SoundPool(5,AudioManager.STREAM_MUSIC,0);
	}

	@Override
	protected void onStop() {
		super.onStop();
		try {
			// Exceptions are swallowed so that stopTimer below always runs.
			if (musicPlayer.isPlaying()) {
				musicPlayer.stop();
			}
			if (musicPlayer != null) {
				musicPlayer.release();
				musicPlayer = null;
			}
			// A fresh player replaces the released one, so the field is never left holding a
			// released instance.
			musicPlayer = new MediaPlayer();
		} catch (Exception e) {
		}
		stopTimer();
	}

	@Override
	protected void onPause() {
		// Leaving the screen before isOver is set stores "cheat" as true. commit writes
		// synchronously, so the flag is saved before the activity is paused.
		if (!isOver) {
			SharedPreferences.Editor editor = myPrefs.edit();
			editor.putBoolean("cheat", true);
			editor.commit();
		}
		super.onPause();
	}

}
