package com.ixrivex.manager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.util.Log;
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
import java.util.ArrayList;
import java.util.HashMap;

public class Boss extends Activity {
		
	int bossPower;
	final String[] names = new String[114];
	ArrayList<Idols> lstIdol;
	Typeface typeFace;
	TextView coinView, moneyView;
	SoundPool soundpool, soundpool2, soundpool3;
	ImageView boss;
	
	AnimatedImageView idol1, idol2, idol3, idol4, idol5;
	
	HashMap<Integer, String> memberMap = new HashMap<Integer, String>();
	
	int teamBuffFace = 0;
	int teamBuffKKi = 0;
	int teamBuffVocal = 0;
	int teamBuffDance = 0;
	int teamBuffHP = 0;
	int teamBuff_Teamwork = 0;
	int teamDebuffAllStat = 0;
	boolean teamDebuffSegu = false;
	boolean teamBuffSkill = false;
	
	/**
	 * Returns the body of strUrl with line breaks removed, because readLine drops them. Any
	 * failure is logged and yields an empty string rather than an exception. Only close() in the
	 * finally block can throw.
	 */
	private String downloadUrl(String strUrl) throws IOException{
		 String data = "";
		 InputStream iStream = null;
		 HttpURLConnection urlConnection = null;
		 
		 try{
			URL url = new URL(strUrl);
			// Creating an http connection to communicate with url 
			urlConnection = (HttpURLConnection) url.openConnection();
			// Only the connect step is bounded, to 15 seconds. Reading has no timeout set.
			urlConnection.setConnectTimeout(15000);
			// Connecting to url 
			urlConnection.connect();
			// Reading data from url 
			iStream = urlConnection.getInputStream();
			BufferedReader br = new BufferedReader(new InputStreamReader(iStream));
			StringBuffer sb = new StringBuffer();
			String line = "";
			while( ( line = br.readLine()) != null){
				sb.append(line);
			}
			data = sb.toString();
			br.close();
			
		} catch(Exception e){
			Log.d("Exception while downloading url", e.toString());
		} finally{
			if (iStream != null) {
				iStream.close();
			}
		}
		return data;
	}
	
	/**
	 * Fetches two URLs. Only the first body is returned. The second body is parsed into team
	 * buffs, memberMap and lstIdol, and its result reaches callers only through those fields.
	 */
	private String downloadUrl2(String strUrl, String strUrl2) throws IOException{
		 String data = "";
		 InputStream iStream = null;
		 HttpURLConnection urlConnection = null;
		 
		 try{
			URL url = new URL(strUrl);
			// Creating an http connection to communicat with url 
			urlConnection = (HttpURLConnection) url.openConnection();
			// Connecting to url 
			urlConnection.connect();
			// Reading data from url 
			iStream = urlConnection.getInputStream();

			BufferedReader br = new BufferedReader(new InputStreamReader(iStream));

			StringBuffer sb = new StringBuffer();

			String line = "";
			while( ( line = br.readLine()) != null){
				sb.append(line);
			}
			data = sb.toString();
			br.close();
			
		} catch(Exception e){
			Log.d("Exception while downloading url", e.toString());
		} finally{
			if (iStream != null) {
				iStream.close();
			}
		}
		
		 // Runs even when the first download failed. A failure here leaves the returned first body
		 // unchanged.
		 InputStream iStream2 = null;
		 try {	
			 urlConnection = (HttpURLConnection) new URL(strUrl2).openConnection();
			
			// Connecting to url 
			urlConnection.connect();
			// Reading data from url 
			iStream2 = urlConnection.getInputStream();
			
			BufferedReader br = new BufferedReader(new InputStreamReader(iStream2));
			StringBuffer sb = new StringBuffer();
			String line = "";
			
			while( ( line = br.readLine() ) != null){
				sb.append(line);
			}
			String data2 = sb.toString();
			br.close();
			
			// Only memberMap is reset here. The teamBuff and teamDebuff fields and bossPower keep
			// their values from any earlier call unless a member below overwrites them.
			memberMap.clear();
			// Records are split on "◀" and fields on "▼". Each record needs at least 18 fields,
			// because reading sub[17] on a shorter record throws and the catch below stops parsing
			// the remaining records.
			String[] getData = data2.split("◀");
			// lstIdol is replaced before parsing starts. If a record fails, the list keeps only
			// the records added before it.
			lstIdol = new ArrayList<Idols>(0);
			for(int j = 0; j < getData.length ; j++){
				 String[] sub = getData[j].split("▼");
				
				
				// Place values "1" to "5" mark team members and go into memberMap slots 0 to 4.
				// Any other value is turned into an Idols entry instead.
				if(sub[17].equals("1")){
					 memberMap.put(0, getData[j]);
					 // Field 11 is the buff code. A later member with a code for the same stat
					 // overwrites the earlier value.
					 int teamBuffIndex = Integer.parseInt(getData[j].split("▼")[11]);
					 switch (teamBuffIndex) {
					case 128:
					case 156:
					case 50:
						teamBuffFace = teamBuffIndex;
						break;
					// This one code sets face, dance and vocal together.
					case 148:
						teamBuffFace = 148;
						teamBuffDance = 148;
						teamBuffVocal = 148;
						break;
					case 190:
					case 52:
					case 138:
						teamBuffVocal = teamBuffIndex;
						break;
					case 168:
					case 132:
					case 51:
						teamBuffDance = teamBuffIndex;
						break;
					case 55:
						teamDebuffAllStat = teamBuffIndex;
						// The compound assignment truncates back to int. For example, 1000 becomes
						// 800 and 999 becomes 799. Every member carrying code 55 applies it again,
						// so two such members give 1000 → 800 → 640.
						bossPower *= 0.8;
					break;
					case 59:
						teamDebuffSegu = true;
					break;
					case 182:
						teamBuffKKi = teamBuffIndex;
					break;
					case 152:
					case 53:
						teamBuff_Teamwork = teamBuffIndex;
					break;
					case 60:
						teamBuffSkill = true;
					break;
					case 62:
						teamBuffHP = teamBuffIndex;
					break;
					default:
						break;
					}
				 }
				 else if(sub[17].equals("2")){
					 memberMap.put(1, getData[j]);
					 int teamBuffIndex = Integer.parseInt(getData[j].split("▼")[11]);
					 switch (teamBuffIndex) {
						case 128:
						case 156:
						case 50:
							teamBuffFace = teamBuffIndex;
							break;
						case 148:
							teamBuffFace = 148;
							teamBuffDance = 148;
							teamBuffVocal = 148;
							break;
						case 190:
						case 52:
						case 138:
							teamBuffVocal = teamBuffIndex;
							break;
						case 168:
						case 132:
						case 51:
							teamBuffDance = teamBuffIndex;
							break;
						case 55:
							teamDebuffAllStat = teamBuffIndex;
							bossPower *= 0.8;
						break;
						case 59:
							teamDebuffSegu = true;
						break;
						case 182:
							teamBuffKKi = teamBuffIndex;
						break;
						case 152:
						case 53:
							teamBuff_Teamwork = teamBuffIndex;
						break;
						case 60:
							teamBuffSkill = true;
						break;
						case 62:
							teamBuffHP = teamBuffIndex;
						break;
						default:
							break;
						}
				 }
				 else if(sub[17].equals("3")){
					 memberMap.put(2, getData[j]);
					 int teamBuffIndex = Integer.parseInt(getData[j].split("▼")[11]);
					 switch (teamBuffIndex) {
						case 128:
						case 156:
						case 50:
							teamBuffFace = teamBuffIndex;
							break;
						case 148:
							teamBuffFace = 148;
							teamBuffDance = 148;
							teamBuffVocal = 148;
							break;
						case 190:
						case 52:
						case 138:
							teamBuffVocal = teamBuffIndex;
							break;
						case 168:
						case 132:
						case 51:
							teamBuffDance = teamBuffIndex;
							break;
						case 55:
							teamDebuffAllStat = teamBuffIndex;
							bossPower *= 0.8;
						break;
						case 59:
							teamDebuffSegu = true;
						break;
						case 182:
							teamBuffKKi = teamBuffIndex;
						break;
						case 152:
						case 53:
							teamBuff_Teamwork = teamBuffIndex;
						break;
						case 60:
							teamBuffSkill = true;
						break;
						case 62:
							teamBuffHP = teamBuffIndex;
						break;
						default:
							break;
						}
				 }
				 else if(sub[17].equals("4")){
					 memberMap.put(3, getData[j]);
					 int teamBuffIndex = Integer.parseInt(getData[j].split("▼")[11]);
					 switch (teamBuffIndex) {
						case 128:
						case 156:
						case 50:
							teamBuffFace = teamBuffIndex;
							break;
						case 148:
							teamBuffFace = 148;
							teamBuffDance = 148;
							teamBuffVocal = 148;
							break;
						case 190:
						case 52:
						case 138:
							teamBuffVocal = teamBuffIndex;
							break;
						case 168:
						case 132:
						case 51:
							teamBuffDance = teamBuffIndex;
							break;
						case 55:
							teamDebuffAllStat = teamBuffIndex;
							bossPower *= 0.8;
						break;
						case 59:
							teamDebuffSegu = true;
						break;
						case 182:
							teamBuffKKi = teamBuffIndex;
						break;
						case 152:
						case 53:
							teamBuff_Teamwork = teamBuffIndex;
						break;
						case 60:
							teamBuffSkill = true;
						break;
						case 62:
							teamBuffHP = teamBuffIndex;
						break;
						default:
							break;
						}
				 }
				 else if(sub[17].equals("5")){
					 memberMap.put(4, getData[j]);
					 int teamBuffIndex = Integer.parseInt(getData[j].split("▼")[11]);
					 switch (teamBuffIndex) {
						case 128:
						case 156:
						case 50:
							teamBuffFace = teamBuffIndex;
							break;
						case 148:
							teamBuffFace = 148;
							teamBuffDance = 148;
							teamBuffVocal = 148;
							break;
						case 190:
						case 52:
						case 138:
							teamBuffVocal = teamBuffIndex;
							break;
						case 168:
						case 132:
						case 51:
							teamBuffDance = teamBuffIndex;
							break;
						case 55:
							teamDebuffAllStat = teamBuffIndex;
							bossPower *= 0.8;
						break;
						case 59:
							teamDebuffSegu = true;
						break;
						case 182:
							teamBuffKKi = teamBuffIndex;
						break;
						case 152:
						case 53:
							teamBuff_Teamwork = teamBuffIndex;
						break;
						case 60:
							teamBuffSkill = true;
						break;
						case 62:
							teamBuffHP = teamBuffIndex;
						break;
						default:
							break;
						}
				 }
				 else{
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
					 schedule.setSkill(Integer.parseInt(sub[11])); // skill
					 schedule.setFace(Integer.parseInt(sub[12])); // face
					 schedule.setSound(Integer.parseInt(sub[13])); // sound
					 schedule.setStep(Integer.parseInt(sub[14])); // step
					 schedule.setLove(Integer.parseInt(sub[15])); // love
					 schedule.setLive(Integer.parseInt(sub[16])); // live
					 schedule.setPlace(Integer.parseInt(sub[17])); // place
					 // Field 18 is optional. Records with exactly 18 fields get an empty title.
					 try{
						 schedule.setTitle(sub[18]);
					 }catch (ArrayIndexOutOfBoundsException e){
						 schedule.setTitle("");
					 }
					 lstIdol.add(schedule);
				 }
			}
		} catch(Exception e){
			Log.d("Exception while downloading url", e.toString());
		} finally{
			if (iStream2 != null) {
				iStream2.close();
			}
		}
		 return data;
	}
	
	// Loads the character image for the given face into the AnimatedImageView with the given id
	void setFaceImage(int imageView, int face) {
		// The view with this id must be an AnimatedImageView, or the cast throws
		// ClassCastException.
		Glide.with(getApplicationContext()).load("")
		.fitCenter()
		.placeholder(StringUtil.setChSd(face))
		.diskCacheStrategy(DiskCacheStrategy.ALL)
		.into((AnimatedImageView) Boss.this.findViewById(imageView));
	}
	
	
	/**
	 * moneyView, coinView and typeFace must already be assigned, or this throws
	 * NullPointerException.
	 */
	void setFont() { //폰트바꾸기함수 
		moneyView.setTypeface(typeFace);
		coinView.setTypeface(typeFace);
		((TextView)findViewById(R.id.bossHp)).setTypeface(typeFace);
		((TextView)findViewById(R.id.myHp)).setTypeface(typeFace);
		((TextView)findViewById(R.id.skill_txt)).setTypeface(typeFace);
		((TextView)findViewById(R.id.b_txt1)).setTypeface(typeFace);
		((TextView)findViewById(R.id.reward_txt)).setTypeface(typeFace);
	}

	protected void createSoundPool(){
		// SoundPool.Builder exists only from Lollipop on. Older devices use the deprecated
		// constructor.
		if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			createNewSoundPool();
		}else{
			createOldSoundPool();
		}
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	protected void createNewSoundPool(){
		AudioAttributes audioAttributes = new AudioAttributes.Builder()
				.setUsage(AudioAttributes.USAGE_GAME)
				.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
				.build();
		// The builder does not set maxStreams, so each pool plays one stream at a time. The
		// old-API pools allow 5.
		soundpool = new SoundPool.Builder()
				.setAudioAttributes(audioAttributes)
				.build();
		soundpool2 = new SoundPool.Builder()
				.setAudioAttributes(audioAttributes)
				.build();
		soundpool3 = new SoundPool.Builder()
				.setAudioAttributes(audioAttributes)
				.build();
	}

	@SuppressWarnings("deprecation")
    protected void createOldSoundPool(){
		// The arguments are up to 5 simultaneous streams on the music stream, with sample-rate
		// quality 0.
		soundpool = new SoundPool(5,AudioManager.STREAM_MUSIC,0);
		soundpool2 = new SoundPool(5,AudioManager.STREAM_MUSIC,0);
		soundpool3 = new SoundPool(5,AudioManager.STREAM_MUSIC,0);
	}



	/**
	 * Fills indices 0 to 113, exactly the length of names. Adding a name requires enlarging the
	 * array in its declaration.
	 */
	private void nameList(){
		names[0] = "키리";
		names[1] = "사라";
		names[2] = "봄";
		names[3] = "스텔라";
		names[4] = "유리";
		names[5] = "노엘";
		names[6] = "스칼렛";
		names[7] = "나리";
		names[8] = "미미";
		names[9] = "에실라";
		names[10] = "리즈";
		names[11] = "첼리나";
		names[12] = "비비";
		names[13] = "나루";
		names[14] = "루아";
		names[15] = "라라";
		names[16] = "로나";
		names[17] = "엘리시아";
		names[18] = "이브";
		names[19] = "엘르";
		names[20] = "리나";
		names[21] = "블리스";
		names[22] = "칼라";
		names[23] = "린";
		names[24] = "벨";
		names[25] = "미키";
		names[26] = "리리스";
		names[27] = "비비안";
		names[28] = "벨리타";
		names[29] = "베일리";
		names[30] = "아바";
		names[31] = "아샤";
		names[32] = "도로시";
		names[33] = "베아트리스";
		names[34] = "에스더";
		names[35] = "에일린";
		names[36] = "코델리아";
		names[37] = "필리스";
		names[38] = "레인";
		names[39] = "레베카";
		names[40] = "주디스";
		names[41] = "나오미";
		names[42] = "로즈마리";
		names[43] = "루시";
		names[44] = "헬렌";
		names[45] = "앨리스";
		names[46] = "아그네스";
		names[47] = "유키";
		names[48] = "에디스";
		names[49] = "이레인";
		names[50] = "아나이스";
		names[51] = "케이트";
		names[52] = "에이미";
		names[53] = "에밀리";
		names[54] = "안젤라";
		names[55] = "샐리";
		names[56] = "다나";
		names[57] = "실비아";
		names[58] = "바네사";
		names[59] = "샤인";
		names[60] = "로빈";
		names[61] = "엘린";
		names[62] = "넬라";
		names[63] = "엘리자베스";
		names[64] = "에스메랄다";
		names[65] = "메르세데스";
		names[66] = "이자벨";
		names[67] = "죠안";
		names[68] = "올리비아";
		names[69] = "메리";
		names[70] = "지나";
		names[71] = "레이";
		names[72] = "벨라";
		names[73] = "메이";
		names[74] = "코코";
		names[75] = "쿠우";
		names[76] = "미셸";
		names[77] = "릴리";
		names[78] = "신디";
		names[79] = "주디";
		names[80] = "애니";
		names[81] = "제니퍼";
		names[82] = "제니스";
		names[83] = "줄리아";
		names[84] = "크리스";
		names[85] = "세레나";
		names[86] = "카린";
		names[87] = "크리스티나";
		names[88] = "크리스탈";
		names[89] = "엘사";
		names[90] = "리사";
		names[91] = "조이";
		names[92] = "아이린";
		names[93] = "리아";
		names[94] = "윈디";
		names[95] = "캘리";
		names[96] = "로라";
		names[97] = "시드니";
		names[98] = "제리";
		names[99] = "이자나미";
		names[100] ="루아";
		names[101] ="나오";
		names[102] ="아도니스";
		names[103] ="아이다";
		names[104] ="엔젤";
		names[105] ="아리아";
		names[106] ="아테나";
		names[107] ="오로라";
		names[108] ="아리엘";
		names[109] ="안나";
		names[110] ="바비";
		names[111] ="비앙카";
		names[112] ="클라라";
		names[113] ="클로에";
	}
	@Override
	protected void onDestroy(){
		super.onDestroy();
		// The pools must have been created before the activity is destroyed, or these calls throw
		// NullPointerException.
		soundpool.release();
		soundpool2.release();
		soundpool3.release();
		boss.setImageDrawable(null);
		((ImageView) findViewById(R.id.bg)).setImageDrawable(null);
		((AnimatedImageView) findViewById(R.id.img)).setImageDrawable(null);
		((ImageView) findViewById(R.id.rank)).setImageDrawable(null);
		// Only slots that downloadUrl2 filled have their views detached and cleared. Each filled
		// slot requires its idol view to be assigned.
		if(memberMap.get(0) != null){
			idol1.onDetachedFromWindow();
			idol1.setImageDrawable(null);
		}
		if(memberMap.get(1) != null){
			idol2.onDetachedFromWindow();
			idol2.setImageDrawable(null);
		}
		if(memberMap.get(2) != null){
			idol3.onDetachedFromWindow();
			idol3.setImageDrawable(null);
		}
		if(memberMap.get(3) != null){
			idol4.onDetachedFromWindow();
			idol4.setImageDrawable(null);
		}
		if(memberMap.get(4) != null){
			idol5.onDetachedFromWindow();
			idol5.setImageDrawable(null);
		}
		memberMap.clear();
		// Any use of memberMap after destruction throws NullPointerException.
		memberMap = null;
	}
}
