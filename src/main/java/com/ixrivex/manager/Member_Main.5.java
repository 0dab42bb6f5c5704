package com.ixrivex.manager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrivex.manager.data.Idols;
import com.ixrivex.manager.data.Shop;
import com.ixrivex.manager.utils.StringUtil;
import com.unity3d.ads.IUnityAdsListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class Member_Main extends Activity implements IUnityAdsListener {
	ImageView idol1, idol2, idol3, idol4, idol5;
	String userId;
	Idol_Adapter adapter;
	Animation dice_Ani;
	TextView moneyView, coinView;
	ArrayList<Idols> lstIdol;
	HashMap<Integer, String> memberMap;
	SoundPool soundpool;
	Typeface typeFace;
	boolean isPlaceMode, isFirst;
	int qNum;
	boolean isChanged;
	short musicStop;
	ArrayList<Shop> getList;
	boolean isSellTask;
	DecimalFormat df;
	private String downloadUrl(final String strUrl) throws IOException {
		String data = "";
		InputStream iStream = null;
		try {
			final URL url = new URL(strUrl);
			final HttpURLConnection urlConnection = (HttpURLConnection) url
					.openConnection();
			urlConnection.setConnectTimeout(15000);
			urlConnection.connect();
			iStream = urlConnection.getInputStream();
			final BufferedReader br = new BufferedReader(
					new InputStreamReader(iStream));
			final StringBuffer sb = new StringBuffer();
			String line = "";
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
			data = sb.toString();
			br.close();
		} catch (final Exception e) {
			Log.d("Exception while downloading url", e.toString());
		} finally {
			if (iStream != null) {
				iStream.close();
			}
		}
		return data;
	}

	private String deleteUrl(final String nums) throws IOException {
		String data = "";
		String qID = "";
		try {
			qID = URLEncoder.encode(userId, "UTF-8");
		} catch (final UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		final String[] getNums = nums.split("◀");
		final int loadingTime = 1800 / getNums.length;
		for (int i = 0; i < getNums.length; i++) {
			InputStream iStream = null;
			try {
				final URL url = new URL(
						"http://203.0.113.10/PPPCharacter.php?Type=delete_ch_muti2&qID="
								+ qID + "&qNum=" + getNums[i]);
				final HttpURLConnection urlConnection = (HttpURLConnection) url
						.openConnection();
				urlConnection.setConnectTimeout(15000);
				urlConnection.connect();
				iStream = urlConnection.getInputStream();
				final BufferedReader br = new BufferedReader(
						new InputStreamReader(iStream));
				final StringBuffer sb = new StringBuffer();
				String line = "";
				while ((line = br.readLine()) != null) {
					sb.append(line);
				}
				data = sb.toString();
				br.close();
				Thread.sleep(loadingTime);
			} catch (final Exception e) {
				Log.d("Exception while downloading url", e.toString());
			} finally {
				if (iStream != null) {
					iStream.close();
				}
			}
		}
		return data;
	}

	private String downloadUrl2(final String strUrl, final String strUrl2)
			throws IOException {
		String data = "";
		InputStream iStream = null;
		try {
			final URL url = new URL(strUrl);
			final HttpURLConnection urlConnection = (HttpURLConnection) url
					.openConnection();
			urlConnection.setConnectTimeout(15000);
			urlConnection.connect();
			iStream = urlConnection.getInputStream();
			final BufferedReader br = new BufferedReader(
					new InputStreamReader(iStream));
			final StringBuffer sb = new StringBuffer();
			String line = "";
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
			data = sb.toString();
			br.close();
		} catch (final Exception e) {
			Log.d("Exception while downloading url", e.toString());
		} finally {
			if (iStream != null) {
				iStream.close();
			}
		}
		InputStream iStream2 = null;
		try {
			final URL url = new URL(strUrl2);
			final HttpURLConnection urlConnection = (HttpURLConnection) url
					.openConnection();
			urlConnection.connect();
			iStream2 = urlConnection.getInputStream();
			final BufferedReader br = new BufferedReader(
					new InputStreamReader(iStream2));
			final StringBuffer sb = new StringBuffer();
			String line = "";
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
			// Rows are separated by '◀', fields within a row by '▼'
			final String[] getData = sb.toString().split("◀");
			getList = new ArrayList<Shop>(0);
			for (int i = 0; i < getData.length; i++) {
				final String[] sub = getData[i].split("▼");
				final Shop schedule = new Shop();
				schedule.setNum(Integer.parseInt(sub[1]));
				schedule.setName(sub[2]);
				schedule.setLevel(Integer.parseInt(sub[3]));
				schedule.setTag(sub[4]);
				schedule.setPrice(sub[5]);
				schedule.setType(Integer.parseInt(sub[6]));
				schedule.setCategory(Integer.parseInt(sub[7]));
				getList.add(schedule);
			}
			br.close();
		} catch (final Exception e) {
			Log.d("Exception while downloading url", e.toString());
		} finally {
			if (iStream2 != null) {
				iStream2.close();
			}
		}
		return data;
	}

	void setFaceImage(final int imageView, final int face) {
		Glide.with(getApplicationContext()).load("")
				.fitCenter()
				.placeholder(StringUtil.setChSd(face))
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into((ImageView) findViewById(imageView));
	}

	void setFaceImageClear(final int place) {
		switch (place) {
		case 1:
			idol1.setImageDrawable(null);
			((TextView) findViewById(R.id.idol1_txt)).setText(null);
			break;
		case 2:
			idol2.setImageDrawable(null);
			((TextView) findViewById(R.id.idol2_txt)).setText(null);
			break;
		case 3:
			idol3.setImageDrawable(null);
			((TextView) findViewById(R.id.idol3_txt)).setText(null);
			break;
		case 4:
			idol4.setImageDrawable(null);
			((TextView) findViewById(R.id.idol4_txt)).setText(null);
			break;
		case 5:
			idol5.setImageDrawable(null);
			((TextView) findViewById(R.id.idol5_txt)).setText(null);
			break;
		}
	}

	@SuppressWarnings("deprecation")
	protected void createSoundPool() {
		if (Build.VERSION.SDK_INT >= 21) {
			createNewSoundPool();
		} else {
			createOldSoundPool();
		}
	}

	@TargetApi(21)
	protected void createNewSoundPool() {
		final AudioAttributes attributes = new AudioAttributes.Builder()
				.setUsage(AudioAttributes.USAGE_GAME)
				.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
				.build();
		soundpool = new SoundPool.Builder().setAudioAttributes(attributes)
				.build();
	}

	@SuppressWarnings("deprecation")
	protected void createOldSoundPool() {
		soundpool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
	}

	void setFont() {
		moneyView.setTypeface(typeFace);
		coinView.setTypeface(typeFace);
		((TextView) findViewById(R.id.idol1_txt)).setTypeface(typeFace);
		((TextView) findViewById(R.id.idol2_txt)).setTypeface(typeFace);
		((TextView) findViewById(R.id.idol3_txt)).setTypeface(typeFace);
		((TextView) findViewById(R.id.idol4_txt)).setTypeface(typeFace);
		((TextView) findViewById(R.id.idol5_txt)).setTypeface(typeFace);
		((TextView) findViewById(R.id.maxCh)).setTypeface(typeFace);
		((TextView) findViewById(R.id.stat)).setTypeface(typeFace);
		((TextView) findViewById(R.id.show)).setTypeface(typeFace);
		((Button) findViewById(R.id.teambuff)).setTypeface(typeFace);
		((Button) findViewById(R.id.array)).setTypeface(typeFace);
		((Button) findViewById(R.id.sell)).setTypeface(typeFace);
		((Button) findViewById(R.id.max)).setTypeface(typeFace);
		((Button) findViewById(R.id.asc)).setTypeface(typeFace);
	}

	public String formatD(final double number) {
		return df.format(number);
	}

	@Override
	public void onBackPressed() {
		if (!isSellTask) {
			if (isPlaceMode) {
				isPlaceMode = false;
				qNum = 0;
				idol1.setBackgroundDrawable(null);
				idol2.setBackgroundDrawable(null);
				idol3.setBackgroundDrawable(null);
				idol4.setBackgroundDrawable(null);
				idol5.setBackgroundDrawable(null);
				((LinearLayout) findViewById(R.id.fingerR))
						.setVisibility(LinearLayout.GONE);
				((ImageView) findViewById(R.id.finger1)).clearAnimation();
				((ImageView) findViewById(R.id.finger2)).clearAnimation();
				((ImageView) findViewById(R.id.finger3)).clearAnimation();
				((ImageView) findViewById(R.id.finger4)).clearAnimation();
				((ImageView) findViewById(R.id.finger5)).clearAnimation();
			} else {
				switch (((RelativeLayout) findViewById(R.id.d_scout))
						.getVisibility()) {
				case View.VISIBLE:
					((RelativeLayout) findViewById(R.id.d_scout))
							.setVisibility(View.GONE);
					((TextView) findViewById(R.id.name_mem)).setText(null);
					((TextView) findViewById(R.id.skill)).setText(null);
					((TextView) findViewById(R.id.text1v)).setText(null);
					((TextView) findViewById(R.id.text2v)).setText(null);
					((ImageView) findViewById(R.id.rank_mem))
							.setImageDrawable(null);
					((ImageView) findViewById(R.id.lock)).setImageDrawable(null);
					((ImageView) findViewById(R.id.img_mem))
							.setVisibility(View.GONE);
					((ImageView) findViewById(R.id.dice))
							.setVisibility(View.GONE);
					((ImageView) findViewById(R.id.img_mem))
							.setImageDrawable(null);
					break;
				default:
					if (isFirst) {
						final Intent intent = new Intent(getApplicationContext(),
								Main.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.putExtra("isMarketNews", true);
						intent.putExtra("isShowFirst", true);
						startActivity(intent);
						finish();
						overridePendingTransition(0, 0);
					} else {
						musicStop = 1;
						if (isChanged) {
							final Intent intent = new Intent();
							setResult(7, intent);
							finish();
							overridePendingTransition(0, 0);
						} else {
							finish();
							overridePendingTransition(0, 0);
						}
						super.onBackPressed();
					}
					break;
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		soundpool.release();
		((ImageView) findViewById(R.id.bg)).setImageDrawable(null);
		((ImageView) findViewById(R.id.img_mem)).setImageDrawable(null);
		((ImageView) findViewById(R.id.rank_mem)).setImageDrawable(null);
		((ImageView) findViewById(R.id.card_bg)).setImageDrawable(null);
		((ImageView) findViewById(R.id.dice)).setImageDrawable(null);
		((ImageView) findViewById(R.id.lock)).setImageDrawable(null);
		((Button) findViewById(R.id.asc)).setBackgroundDrawable(null);
		((Button) findViewById(R.id.array)).setBackgroundDrawable(null);
		((Button) findViewById(R.id.sell)).setBackgroundDrawable(null);
		((Button) findViewById(R.id.max)).setBackgroundDrawable(null);
		((LinearLayout) findViewById(R.id.top)).setBackgroundDrawable(null);
		((LinearLayout) findViewById(R.id.top2)).setBackgroundDrawable(null);
		moneyView.setText(null);
		coinView.setText(null);
		((TextView) findViewById(R.id.stat)).setText(null);
		((TextView) findViewById(R.id.show)).setText(null);
		((TextView) findViewById(R.id.maxCh)).setText(null);
		if (memberMap.get(0) != null) {
			idol1.setImageDrawable(null);
		}
		if (memberMap.get(1) != null) {
			idol2.setImageDrawable(null);
		}
		if (memberMap.get(2) != null) {
			idol3.setImageDrawable(null);
		}
		if (memberMap.get(3) != null) {
			idol4.setImageDrawable(null);
		}
		if (memberMap.get(4) != null) {
			idol5.setImageDrawable(null);
		}
		if (lstIdol != null) {
			lstIdol.clear();
			lstIdol = null;
		}
		memberMap.clear();
		memberMap = null;
		adapter = null;
		dice_Ani = null;
		typeFace = null;
		System.gc();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		switch (resultCode) {
		case 7:
			isChanged = true;
			lstIdol.clear();
			adapter.loadData(lstIdol);
			reload();
			break;
		}
	}

}
