package com.ixrivex.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.ixrivex.manager.utils.StringUtil;
import com.ixrivex.manager.utils.Utility;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;

public class Shop_Main extends Activity {
	MediaPlayer musicPlayer;
	String userId, userName, userNick;
	double money = 0;
	int cash = 0;

	Typeface typeFace;
	SoundPool soundpool, soundpool2, soundpool3;
	boolean isShopNews = false;
	int playerLevel = 0;
	boolean isChanged = false;

	boolean isShow = false;

	String[] titleA = new String[3];

	@Override
	public void onBackPressed() {
		if (isShow) {
			Intent intent = new Intent();
			setResult(777, intent);
			finish();
		} else {
			if (isChanged) {
				Intent intent = new Intent();
				if (isShopNews) {
					intent.putExtra("isShopNews", true);
				}

				setResult(8, intent);
				finish();
			} else {
				finish();
			}

			super.onBackPressed();
		}
	}

	int storyPage = 0;

	void showStory(final String tag, final int level) {
		final Dialog dialog = new Dialog(Shop_Main.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setContentView(R.layout.d_story);
		ImageView bubble = (ImageView) dialog.findViewById(R.id.bubble1);
		bubble.setVisibility(View.GONE);
		TextView bubble_txt = (TextView) dialog.findViewById(R.id.bubble_txt1);
		bubble_txt.setVisibility(View.GONE);
		ImageView people = (ImageView) dialog.findViewById(R.id.people1);
		people.setVisibility(View.GONE);
		ImageView bubble2 = (ImageView) dialog.findViewById(R.id.bubble2);
		bubble2.setVisibility(View.VISIBLE);
		TextView bubble_txt2 = (TextView) dialog.findViewById(R.id.bubble_txt2);
		bubble_txt2.setVisibility(View.VISIBLE);
		ImageView people2 = (ImageView) dialog.findViewById(R.id.people2);
		people2.setVisibility(View.VISIBLE);
		TextView tv;
		tv = (TextView) dialog.findViewById(R.id.bubble_txt1);
		tv.setTypeface(typeFace);
		tv = (TextView) dialog.findViewById(R.id.bubble_txt2);
		tv.setTypeface(typeFace);
		tv = (TextView) dialog.findViewById(R.id.ok);
		tv.setTypeface(typeFace);
		storyPage = 0;
		((ImageView) dialog.findViewById(R.id.people1))
				.setImageResource(R.drawable.story_boy_hm);
		if (tag.equals("wol")) {
			((ImageView) dialog.findViewById(R.id.people2))
					.setImageResource(R.drawable.story_woman_glass);

			((TextView) dialog.findViewById(R.id.bubble_txt1))
					.setText("재수없네.. 두고보자..");
			((TextView) dialog.findViewById(R.id.bubble_txt2))
					.setText(StringUtil.setTeamTitle(playerLevel)
							+ " 따위가 저희랑 스폰서 계약을 맺을 순 없습니다. 돌아가세요.");
		} else if (tag.equals("mys")) {
			((ImageView) dialog.findViewById(R.id.people2))
					.setImageResource(R.drawable.story_woman_dan);

			((TextView) dialog.findViewById(R.id.bubble_txt1))
					.setText("ㅡㅡ 네");
			((TextView) dialog.findViewById(R.id.bubble_txt2))
					.setText(StringUtil.setTeamTitle(playerLevel)
							+ Utility.getEga(StringUtil
									.setTeamTitle(playerLevel))
							+ " 뭘 믿고 저희랑 계약하러 오신거죠? 나가세요. 당장. ^^");
		} else if (tag.equals("fan")) {
			dialog.findViewById(R.id.view).setVisibility(View.GONE);
			((ImageView) dialog.findViewById(R.id.bg))
					.setImageResource(R.drawable.sky);
			((ImageView) dialog.findViewById(R.id.people2))
					.setImageResource(R.drawable.story_woman_farm);

			((TextView) dialog.findViewById(R.id.bubble_txt1))
					.setText("아... 네....");
			((TextView) dialog.findViewById(R.id.bubble_txt2))
					.setText("에구구.."
							+ "\n"
							+ StringUtil.setTeamTitle(playerLevel)
							+ Utility.getEunnn(StringUtil
									.setTeamTitle(playerLevel))
							+ " 저희가 꺼려하는 편이라서요.. 담에 봬요 ^^");
		} else if (tag.equals("jus")) {
			((ImageView) dialog.findViewById(R.id.people2))
					.setImageResource(R.drawable.story_monkey);

			((TextView) dialog.findViewById(R.id.bubble_txt1))
					.setText("(원숭이 따위가..) 네.. 알겠습니다..");
			((TextView) dialog.findViewById(R.id.bubble_txt2))
					.setText("Yo, "
							+ userName
							+ ", You의 회사는 급이 너무 낮지, 어서 저리 가지?");
		} else if (tag.equals("ill")) {
			((ImageView) dialog.findViewById(R.id.people2))
					.setImageResource(R.drawable.story_rapper);

			((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("아... 네;;");
			((TextView) dialog.findViewById(R.id.bubble_txt2))
					.setText("저희 회사와 스폰서 계약을 맺으시려면 좀 더 Hustle 하실 필요가 있습니다. 돌아가세요.");
		} else if (tag.equals("sne")) {
			((ImageView) dialog.findViewById(R.id.people2))
					.setImageResource(R.drawable.story_woman_glass);

			((TextView) dialog.findViewById(R.id.bubble_txt1))
					.setText("대규모 엔터라고 무시하지 마시죠. 두고봅시다.");
			((TextView) dialog.findViewById(R.id.bubble_txt2))
					.setText(userNick + "? 참 나.. 고작 그런 인지도로 우리와 계약을 맺으려고 했나요? 가소롭네요.");
		} else if (tag.equals("jip")) {
			((ImageView) dialog.findViewById(R.id.people2))
					.setImageResource(R.drawable.story_woman_beauty);

			((TextView) dialog.findViewById(R.id.bubble_txt1))
					.setText("하, 두고봅시다. 어떻게 될지..");
			((TextView) dialog.findViewById(R.id.bubble_txt2))
					.setText("당신네 같은 급 떨어지는 회사와 스폰서 계약을 맺어줄 생각은 없습니다.");
		} else if (tag.equals("yze")) {
			((ImageView) dialog.findViewById(R.id.people2))
					.setImageResource(R.drawable.story_ceo);

			((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("네.. 알겠습니다..");
			((TextView) dialog.findViewById(R.id.bubble_txt2))
					.setText("죄송합니다. 좀 더 인지도를 쌓고 오시면 안될까요?");
		} else if (tag.equals("knt")) {
			((ImageView) dialog.findViewById(R.id.people2))
					.setImageResource(R.drawable.story_ceo);

			((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("아.. 네...");
			((TextView) dialog.findViewById(R.id.bubble_txt2))
					.setText("우리 방송국과 계약을 맺기엔 아직 부족하시군요.. 인지도를 더 쌓고 오세요.");
		} else if (tag.equals("sbc")) {
			((ImageView) dialog.findViewById(R.id.people2))
					.setImageResource(R.drawable.story_woman_beauty);

			ImageView iv = (ImageView) dialog.findViewById(R.id.people1);

			iv.setImageResource(R.drawable.story_people1);
			((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("네, 알겠습니다!");
			((TextView) dialog.findViewById(R.id.bubble_txt2))
					.setText("어머, 우리 방송국과 계약을 맺기엔 아직 부족하네요. 인지도를 더 쌓고 올래요?");
		} else if (tag.equals("kbz")) {
			((ImageView) dialog.findViewById(R.id.people2))
					.setImageResource(R.drawable.story_ceo);

			((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("아.. 네...");
			((TextView) dialog.findViewById(R.id.bubble_txt2))
					.setText("허허, 우리 방송국과 계약을 맺기엔 아직 부족하시군요.. 인지도를 더 쌓고 오세요.");
		} else if (tag.equals("mbs")) {
			((ImageView) dialog.findViewById(R.id.people2))
					.setImageResource(R.drawable.story_ceo);

			((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("네.. 알겠습니다..");
			((TextView) dialog.findViewById(R.id.bubble_txt2))
					.setText("음.. 우리 방송국과 계약을 맺기엔 아직 부족하시군요.. 인지도를 더 쌓고 오세요.");
		} else {
			((TextView) dialog.findViewById(R.id.bubble_txt1)).setText("네 알겠습니다..");
			((TextView) dialog.findViewById(R.id.bubble_txt2))
					.setText("저희와 스폰서 계약을 맺기에는 인지도가 너무 낮네요. 좀 더 레벨을 올리고 오세요.");
		}

		tv = (TextView) dialog.findViewById(R.id.ok);
		tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (storyPage) {
				case 0:
					storyPage++;
					((ImageView) dialog.findViewById(R.id.bubble1))
							.setVisibility(View.VISIBLE);
					((TextView) dialog.findViewById(R.id.bubble_txt1))
							.setVisibility(View.VISIBLE);
					((ImageView) dialog.findViewById(R.id.people1))
							.setVisibility(View.VISIBLE);
					((ImageView) dialog.findViewById(R.id.bubble2))
							.setVisibility(View.GONE);
					((TextView) dialog.findViewById(R.id.bubble_txt2))
							.setVisibility(View.GONE);
					((ImageView) dialog.findViewById(R.id.people2))
							.setVisibility(View.GONE);
					((Button) dialog.findViewById(R.id.ok)).setText("닫기!");
					break;

				case 1:
					Toast.makeText(
							getApplicationContext(),
							"적어도 " + level + " 레벨 이상 올려야 계약을 맺을 수 있습니다..",
							Toast.LENGTH_SHORT).show();
					dialog.dismiss();
					((ImageView) dialog.findViewById(R.id.bubble1))
							.setImageDrawable(null);
					((ImageView) dialog.findViewById(R.id.bubble2))
							.setImageDrawable(null);
					((ImageView) dialog.findViewById(R.id.people1))
							.setImageDrawable(null);
					((ImageView) dialog.findViewById(R.id.people2))
							.setImageDrawable(null);
					break;
				}
			}
		});

		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialogs) {
				Toast.makeText(getApplicationContext(),
						"적어도 " + level + " 레벨 이상 올려야 계약을 맺을 수 있습니다..",
						Toast.LENGTH_SHORT).show();
				((ImageView) dialog.findViewById(R.id.bubble1))
						.setImageDrawable(null);
				((ImageView) dialog.findViewById(R.id.bubble2))
						.setImageDrawable(null);
				((ImageView) dialog.findViewById(R.id.people1))
						.setImageDrawable(null);
				((ImageView) dialog.findViewById(R.id.people2))
						.setImageDrawable(null);
			}
		});

		dialog.show();
	}

	@Override
	protected void onStart() {
		super.onStart();
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
		try {
			if (musicPlayer.isPlaying())
				musicPlayer.stop();

			if (musicPlayer != null) {
				musicPlayer.release();
				musicPlayer = null;
			}
			musicPlayer = new MediaPlayer();
		} catch (Exception e) {

		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			if (musicPlayer.isPlaying())
				musicPlayer.stop();
			if (musicPlayer != null) {
				musicPlayer.release();
				musicPlayer = null;
			}
		} catch (Exception e) {

		}
		soundpool.release();
		soundpool2.release();
		soundpool3.release();
		soundpool = null;
		soundpool2 = null;
		soundpool3 = null;
		((ImageView) findViewById(R.id.shop_bg)).setImageDrawable(null);
		((ImageView) findViewById(R.id.shop_ch)).setImageDrawable(null);
	}

	private class LoadOnlyMoneyTask extends AsyncTask<String, Integer, String> {
		String data = null;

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
				if (result.contains("ok") == true) {
					String[] data = result.split("◀");
					try {
						money = Double.parseDouble(data[1]);
						cash = Integer.parseInt(data[2]);
					} catch (Exception e) {

					}
					((TextView) findViewById(R.id.money)).setText(StringUtil
							.numToHan(money));
					((TextView) findViewById(R.id.coin)).setText(StringUtil
							.format(cash));
					cancel(true);
				} else {
					cancel(true);
					Toast.makeText(getApplicationContext(),
							"네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();
					finish();
				}
			} catch (Exception e) {
				cancel(true);
				Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!",
						Toast.LENGTH_SHORT).show();
				finish();
			}

		}
	}

	DecimalFormat df2 = new DecimalFormat("#");

	public String formatD2(double arg) {
		return df2.format(arg);
	}

	// Price grows with the level, with a larger multiplier at higher tiers
	long getItemPrice(long basePrice, long ovr) {
		long price = 0;
		long price0 = basePrice;

		price = ovr * basePrice;
		if (ovr == 0) {
			price = price0;
		} else if (ovr > 0 && ovr < 100) {
			price = (basePrice * ovr);
		} else if (ovr >= 100 && ovr < 200) {
			price = (basePrice * ovr * 2);
		} else if (ovr >= 200 && ovr < 400) {
			price = (basePrice * ovr * 4);
		} else if (ovr >= 400 && ovr < 600) {
			price = (basePrice * ovr * 5);
		} else if (ovr >= 600 && ovr < 800) {
			price = (basePrice * ovr * 6);
		} else if (ovr >= 600 && ovr < 800) {
			price = (basePrice * ovr * 7);
		} else if (ovr >= 800 && ovr < 1000) {
			price = (basePrice * ovr * 8);
		} else if (ovr >= 1000) {
			price = (basePrice * ovr * 10);
		}

		return price;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Reload member data and inventory
		switch (resultCode) {
		case 8: {
			String qID = "";
			try {
				qID = URLEncoder.encode(userId, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			String strUrl = "http://203.0.113.10/PPPMember.php?Type=loaddon&qID="
					+ qID;
			String strUrl2 = "http://203.0.113.10/PPPInven.php?Type=load_item&qID="
					+ qID;
			doLoad(strUrl, strUrl2);
		}
			break;

		default:
			break;
		}

	}

	public class MyPagerAdapter extends PagerAdapter {
		private final String[] TITLES = titleA;

		@Override
		public CharSequence getPageTitle(int position) {
			return TITLES[position];
		}

		@Override
		public int getCount() {
			return TITLES.length;
		}
	}

}
