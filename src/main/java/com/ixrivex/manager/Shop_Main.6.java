package com.ixrivex.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import com.ixrivex.manager.data.Shop;
import com.ixrivex.manager.utils.Utility;
import java.util.Comparator;

public class Shop_Main extends Activity {

	String userNick;
	private SharedPreferences myPrefs;
	int cash = 0;
	Typeface typeFace;
	SoundPool soundpool;
	int clickView;
	boolean isSpeakerOff = false;

	public class MyPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return 0;
		}

		@Override
		public void destroyItem(View collection, int position, Object view) {
			((ViewPager) collection).removeView((View) view);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page's key object is its own view.
			return view == ((View) object);
		}


		@Override
		public void finishUpdate(View arg0) {
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View arg0) {
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged.
			return POSITION_NONE;
		}

	}

	private class NickTask extends AsyncTask<String, Integer, String> {
		String data = null;

		@Override
		protected void onPreExecute() {
			showProgressDialog();
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... url) {
			// On any failure, data stays null and null is passed to onPostExecute.
			try {
				data = downloadUrl(url[0]);
			} catch (Exception e) {
				Log.d("Background Task", e.toString());
			}
			return data;
		}

		@Override
		protected void onPostExecute(final String result) {
			// This runs first so the progress dialog closes on every outcome, including errors.
			stopProgress();
			String[] data;
			try {
				// A null result from a failed download throws here. The outer catch then shows the
				// network toast and closes the activity.
				if (result.equals("er")) {
					AlertDialog.Builder alert = new AlertDialog.Builder(Shop_Main.this);
					alert.setPositiveButton("확인", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					alert.setMessage("이미 존재하는 팀명입니다.\n\n다른 닉네임으로 설정해주세요.");
					alert.show();
				} else if (result.contains("ok")) {
					try{
						// The new cash is read from the second "◀"-separated field, so "ok◀1500"
						// sets cash to 1500. If that field is missing or not a number, cash and
						// the coin label keep their old values, but the success dialog still
						// shows.
						data = result.split("◀");
						cash = Integer.parseInt(data[1]);
						((TextView)findViewById(R.id.coin)).setText(data[1]);
					} catch (Exception e) { }

					final Dialog dialog1 = new Dialog(Shop_Main.this);
					dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog1.getWindow().setBackgroundDrawable(
							new ColorDrawable(Color.TRANSPARENT));
					dialog1.setContentView(R.layout.d_common_ok);
					((TextView) dialog1.findViewById(R.id.top_txt)).setTypeface(typeFace);
					((TextView) dialog1.findViewById(R.id.text)).setTypeface(typeFace);
					((Button) dialog1.findViewById(R.id.ok)).setTypeface(typeFace);
					((TextView) dialog1.findViewById(R.id.top_txt)).setText("팀명 변경 성공");
					((TextView) dialog1.findViewById(R.id.text)).setText("팀명이 " + userNick + Utility.getElo(userNick) + " 변경되었습니다");

					((Button) dialog1.findViewById(R.id.ok)).setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog1.dismiss();
							if (!isSpeakerOff)
								soundpool.play(clickView, 1, 1, 0, 0, 1);
							// OK dismisses rather than cancels, so the cancel listener never fires
							// on this path. The nick has to be saved here too.
							Editor editor1 = myPrefs.edit();
							editor1.putString("Nick", userNick);
							editor1.commit();
						};
					});

                    /* 취소로 닫혀도 새 닉네임 저장 */
					dialog1.setOnCancelListener(new OnCancelListener() {
						public void onCancel(DialogInterface dialog2) {
							Editor editor2 = myPrefs.edit();
							editor2.putString("Nick", userNick);
							editor2.commit();
						}
					});

					dialog1.show();
				}
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(),	"네트워크 상태를 확인해주세요!",	Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}


	class NoAscCompare implements Comparator<Shop> {
		public int compare(Shop arg0, Shop arg1) {
			// Sorts ascending by getNum. Direct comparisons avoid the int overflow that
			// subtracting could cause.
			return arg0.getNum() < arg1.getNum() ? -1 : arg0.getNum() > arg1.getNum() ? 1 : 0;
		}
	}
}
