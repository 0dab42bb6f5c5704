package com.ixrivex.manager;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.ixrivex.manager.data.Idols;
import com.ixrivex.manager.utils.Utility;
import com.unity3d.ads.IUnityAdsListener;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class Member_Main extends Activity implements IUnityAdsListener{
	Typeface typeFace;
	ImageView idol1, idol2, idol3, idol4, idol5;

	String userId;
	int maxCh, qNum; // 위치카운트
	boolean isDeleteMode, isPlaceMode; // 삭제모드, 버프설정모드
	int curPlace, curIdolFace; // 버프용, 버프설정모드용
	boolean isSpeakerOff; // 효과음 off용
	HashMap<Integer, String> memberMap;
	double power;
	Toast toast;

	int clickView, clickView3;
	SoundPool soundpool;
	boolean isChanged;

	int arrayCode; // 정렬코드
	ArrayList<Integer> getCheckedList; // 선택된 슬롯
	Idol_Adapter getCheckedAdapter;
	Idol_Adapter adapter;
	ArrayList<Idols> lstIdol;
	boolean isAsc;

//	``` 다시 불러오기 ```
	void reload(){
		final Handler handler = new Handler();
		handler.post(new Runnable() {
			public void run() {
				new Thread(new Runnable() {
					public void run() {
						runOnUiThread(new Runnable() {
							public void run() {
								showProgressDialog();
								power = 0;

								((TextView) findViewById(R.id.idol1_txt)).setText(null);
								((TextView) findViewById(R.id.idol2_txt)).setText(null);
								((TextView) findViewById(R.id.idol3_txt)).setText(null);
								((TextView) findViewById(R.id.idol4_txt)).setText(null);
								((TextView) findViewById(R.id.idol5_txt)).setText(null);

								// 멤버 불러오기
								String strUrl = "", qID = "";
								try {
									qID = URLEncoder.encode(userId, "UTF-8");
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}
								strUrl = "http://203.0.113.10/PPPMember.php?Type=loaddonmem&qID=" + qID;
								DownloadTask downloadTask = new DownloadTask();
								downloadTask.execute(strUrl);
							}
						});
					}
				}).start();
			}
		});
	}

//	``` 카테고리 그려주기 ```
	void drawList(final Dialog dialog, final int code, final String name) {
		View vv = View.inflate(getApplicationContext(), R.layout.i_main_category, null);
		((TextView) vv.findViewById(R.id.name)).setText(name);
		((TextView) vv.findViewById(R.id.name)).setTypeface(typeFace);
		((RelativeLayout) vv.findViewById(R.id.ct_item)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (!isSpeakerOff)
					soundpool.play(clickView, 1, 1, 0, 0, 1);
				((Button) findViewById(R.id.array)).setText(name);
				arrayCode = code;
				new Handler().postDelayed(new Runnable() {
					public void run() {
						listViewSettings();
					}
				}, 100);
				dialog.dismiss();
			}
		});
		((LinearLayout) dialog.findViewById(R.id.dialog_layout)).addView(vv);
	}

//	``` 버프 장착하기 ```
	void setPlace(int place) {
		if (!isSpeakerOff)
			soundpool.play(clickView, 1, 1, 0, 0, 1);

		if (isPlaceMode) { // 위치선정 모드

			((LinearLayout) findViewById(R.id.fingerR)).setVisibility(View.GONE);
			((ImageView) findViewById(R.id.finger1)).clearAnimation();
			((ImageView) findViewById(R.id.finger2)).clearAnimation();
			((ImageView) findViewById(R.id.finger3)).clearAnimation();
			((ImageView) findViewById(R.id.finger4)).clearAnimation();
			((ImageView) findViewById(R.id.finger5)).clearAnimation();

			for (int i = 0; i < 5; i++) {
				if (memberMap.get(i) != null) {
					if (memberMap.get(i).split("▼")[12].equals(String
							.valueOf(curIdolFace))) {
						// 토스트 메세지
						LayoutInflater inflater = getLayoutInflater();
						View vv = inflater.inflate(R.layout.toast_layout,
								(ViewGroup) findViewById(R.id.toast_layout_root));
						((TextView) vv.findViewById(R.id.text))
								.setText("같은 아이돌을 배치할 수는 없어!");
						toast.setView(vv);
						toast.show();
						isPlaceMode = false;
						qNum = 0;
						idol1.setBackgroundDrawable(null);
						idol2.setBackgroundDrawable(null);
						idol3.setBackgroundDrawable(null);
						idol4.setBackgroundDrawable(null);
						idol5.setBackgroundDrawable(null);
						return;
					}
				}
			}

			if (place == 0) { // 첫번째 자리

				LayoutInflater inflater = getLayoutInflater();
				View vv = inflater.inflate(R.layout.toast_layout, (ViewGroup) findViewById(R.id.toast_layout_root));
				((TextView) vv.findViewById(R.id.text)).setText(
						"첫번째 자리는\n춤의 능력치가\n2배로 상승해!");
				toast.setView(vv);
				toast.show();
			} else if (place == 1) { // 두번째 자리
				LayoutInflater inflater = getLayoutInflater();
				View vv = inflater.inflate(R.layout.toast_layout, (ViewGroup) findViewById(R.id.toast_layout_root));
				((TextView) vv.findViewById(R.id.text)).setText(
						"두번째 자리는\n외모의 능력치가\n2배로 상승해!");
				toast.setView(vv);
				toast.show();
			} else if (place == 2) { // 가운데 자리
				LayoutInflater inflater = getLayoutInflater();
				View vv = inflater.inflate(R.layout.toast_layout, (ViewGroup) findViewById(R.id.toast_layout_root));
				((TextView) vv.findViewById(R.id.text)).setText(
						"가운데 자리는\n보컬의 능력치가\n2배로 상승해!");
				toast.setView(vv);
				toast.show();
			} else if (place == 3) { // 네번째 자리
				LayoutInflater inflater = getLayoutInflater();
				View vv = inflater.inflate(R.layout.toast_layout, (ViewGroup) findViewById(R.id.toast_layout_root));
				((TextView) vv.findViewById(R.id.text)).setText(
						"네번째 자리는\n외모의 능력치가\n2배로 상승해!");
				toast.setView(vv);
				toast.show();
			} else if (place == 4) { // 다섯번째 자리
				LayoutInflater inflater = getLayoutInflater();
				View vv = inflater.inflate(R.layout.toast_layout, (ViewGroup) findViewById(R.id.toast_layout_root));
				((TextView) vv.findViewById(R.id.text)).setText(
						"다섯번째 자리는\n춤의 능력치가\n2배로 상승해!");
				toast.setView(vv);
				toast.show();
			}

			// 데이터 전송
			curPlace = 0; isPlaceMode = false; isChanged = true;
			idol1.setBackgroundDrawable(null);
			idol2.setBackgroundDrawable(null);
			idol3.setBackgroundDrawable(null);
			idol4.setBackgroundDrawable(null);
			idol5.setBackgroundDrawable(null);
			String strUrl = "", qID = "";
			try {
				qID = URLEncoder.encode(userId, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			strUrl = "http://203.0.113.10/PPPCharacter.php?Type=update_place&qID="
					+ qID
					+ "&qPlace="
					+ (place + 1) + "&qNum=" + qNum;
			PlaceTask downloadTask = new PlaceTask();
			downloadTask.execute(strUrl);

		} else { // 캐릭터 자세히보기

			if (memberMap.get(place) == null){
				LayoutInflater inflater = getLayoutInflater();
				View vv = inflater.inflate(R.layout.toast_layout, (ViewGroup) findViewById(R.id.toast_layout_root));
				((TextView) vv.findViewById(R.id.text)).setText("멤버를 배치하자!");
				toast.setView(vv);
				toast.show();
			}else{
				curPlace = (place + 1);
				String[] sub = memberMap.get(place).split("▼");
				String title = "";
				try{title = sub[18];}catch (Exception e){}
				viewCh(Integer.parseInt(sub[1]), sub[2], title, Integer.parseInt(sub[13]),
						Integer.parseInt(sub[3]), Integer.parseInt(sub[12]), Integer.parseInt(sub[4]),
						Integer.parseInt(sub[5]), Integer.parseInt(sub[6]), Integer.parseInt(sub[7]),
						Integer.parseInt(sub[8]), Integer.parseInt(sub[9]), Integer.parseInt(sub[10]),
						Integer.parseInt(sub[15]), Integer.parseInt(sub[11]),Integer.parseInt(sub[14]),
						Integer.parseInt(sub[17]),0, Integer.parseInt(sub[16]));
			}
		}
	}

//	``` listView 세팅 ```
	void listViewSettings() {

		try{
			if (isAsc) { // 오름차순
				Collections.sort(lstIdol, new NoAscCompare());
			} else { // 내림차순
				Collections.sort(lstIdol, new NoDescCompare());
			}
		}catch (Exception e){
			Toast.makeText(getApplicationContext(), "캐릭터 불러오기 실패! 다시 시도 해주세요",
					Toast.LENGTH_SHORT).show();
			finish();
		}

		try{
			((TextView) findViewById(R.id.maxCh)).setText("멤버 " + (lstIdol.size() + memberMap.size()) + " / " + maxCh);
		}catch (Exception e){
			Toast.makeText(getApplicationContext(), "캐릭터 불러오기 실패! 다시 시도 해주세요",
					Toast.LENGTH_SHORT).show();
			finish();
		}

		adapter = new Idol_Adapter(getApplicationContext(), typeFace,
				lstIdol, isDeleteMode, arrayCode, 0);
		// ````` 보여주기용 셋팅
		adapter.loadData(lstIdol);
		((GridView) findViewById(R.id.bottom)).setAdapter(adapter);
		((GridView) findViewById(R.id.bottom)).setEmptyView(findViewById(R.id.empty_list_view));
		((TextView) findViewById(R.id.empty_txt)).setText("아이돌이 없습니다!");

		// ````` 1. 멤버 자세히보기
		((GridView) findViewById(R.id.bottom))
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent,
							View itemClicked, int position, long id) {
						if (!isSpeakerOff)
							soundpool.play(clickView3, 1, 1, 0, 0, 1);
						Idols row = (Idols) parent.getItemAtPosition(position);

						String title = "";
						try{
							title = row.getTitle();
						}catch (Exception e){

						}

						if (!isDeleteMode) { // 자세히 보기
							viewCh(row.getNum(), row.getName(), title,
									row.getSound(), row.getRank(), row.getFace(),
									row.getStatA(), row.getStatB(), row.getStatC(),
									row.getStatD(), row.getStatE(), row.getStatF(),
									row.getStatG(), row.getLove(), row.getSkill(),
									row.getStep(), row.getPlace(), 1, row.getLive());
						} else { // 삭제 모드

							if (row.getRank() == 5) { // SS급 멤버라면
								Toast.makeText(getApplicationContext(), "SS급 멤버는 선택할 수 없습니다!", Toast.LENGTH_SHORT).show();
							} else { // 아니라면

								switch (row.getSound()) {
								case 1: // 잠금 상태라면
									Toast.makeText(
											getApplicationContext(),
											row.getName()
													+ Utility.getEunnn(row.getName())
													+ " 잠금 상태입니다.",
											Toast.LENGTH_SHORT).show();
									break;
								default:
									adapter.setChecked(position);
									adapter.notifyDataSetChanged();
									getCheckedList = adapter.getChecked();
									getCheckedAdapter = adapter; // 선택된 슬롯가져오기
									break;
								}
							}
						}
					}
				});
	}

//	``` 서버에 요청 후 다시 불러오기 ```
	void doLock(String strUrl) {

		AsyncTask<String, Integer, String> deleteTask = new AsyncTask<String, Integer, String>() {
			String data = null;

			protected void onPreExecute() {
				showProgressDialog();
			}

			protected String doInBackground(String... url) {
				try {
					data = downloadUrl(strUrl);
				} catch (Exception e) {
					Log.d("Background Task", e.toString());
				}
				return data;
			}

			protected void onPostExecute(String result) {
                stopProgress();
                cancel(true);
                if ("ok".equals(result)) {
                    reload();
                } else {
                    Toast.makeText(getApplicationContext(),
                            "네트워크 상태를 확인해주세요!",
                            Toast.LENGTH_SHORT).show();
                    finish();
                }
			}
		};
		deleteTask.execute();
	}
}
