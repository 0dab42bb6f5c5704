/*
 * Ruby shop screen: each product button charges through Billing, then sends one update_money_boss
 * request per reward in its tag, one after another. On success it returns result 8 so the lobby
 * reloads. The layout comes from getLayout, which subclasses such as PackageShop override to show
 * other products with the same flow. The screen finishes once the requests end, whether or not
 * they succeeded.
 */
package com.ixrivex.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrivex.manager.utils.MyProg;
import com.ixrivex.manager.utils.StringUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import billing.Billing;

// 루비샵: 루비 묶음을 판다. 결제가 되면 update_money_boss 로 충전하고 8 을 돌려준다.
public class RubyShop extends Activity {

	String userId;
	double money = 0;
	int cash = 0;

	/**
	 * Non-null only while a dialog is shown; showProgressDialog and stopProgress check it, so two
	 * dialogs never stack and a dialog is never dismissed twice.
	 */
	private MyProg progressDialog = null;

	public void showProgressDialog() {
		try {
			if (progressDialog == null) {
				progressDialog = MyProg.show(this);
			}
		} catch (Exception e) {
		}
	}

	public void stopProgress() {
		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		} catch (Exception e) {
		}
	}

	int getLayout() {
		return R.layout.a_rubyshop;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayout());

		userId = getSharedPreferences("idol", MODE_PRIVATE).getString("UserID", "");
		// The balances come from the caller's extras, default to 0 and are only displayed here.
		money = getIntent().getDoubleExtra("money", 0);
		cash = getIntent().getIntExtra("cash", 0);

		((TextView) findViewById(R.id.money)).setText(StringUtil.numToHan(money));
		((TextView) findViewById(R.id.coin)).setText(StringUtil.format(cash));
	}

	// 상품 버튼 (레이아웃의 onClick). tag 는 주는 것들 "종류:양,종류:양" (종류 0 골드, 1 루비)
	public void buy(View v) {
		// The button's own text is passed to Billing.purchase, and a false return stops before any
		// server call.
		if (!Billing.purchase(((Button) v).getText().toString())) {
			Toast.makeText(getApplicationContext(), "결제가 완료되지 않아 충전되지 않았습니다.", Toast.LENGTH_SHORT).show();
			return;
		}

		String qID = "";
		try {
			qID = URLEncoder.encode(userId, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// For example, the tag "1:100,0:5000000" gives two URLs: qType 1 with qMoney 100, and
		// qType 0 with qMoney 5000000. Each URL has its own md5 key over qID and its amount.
		String[] gives = v.getTag().toString().split(",");
		String[] strUrl = new String[gives.length];
		for (int i = 0; i < gives.length; i++) {
			String[] give = gives[i].split(":");
			String qKey = StringUtil.md5(qID + give[1] + "SALT_PLACEHOLDER");
			strUrl[i] = getString(R.string.server_url) + "PPPMember.php?Type=update_money_boss&qID=" + qID + "&qMoney=" + give[1] + "&qType=" + give[0] + "&Key=" + qKey;
		}
		DownloadTask downloadTask = new DownloadTask();
		downloadTask.execute(strUrl);
	}

	private class DownloadTask extends AsyncTask<String, Integer, String> {
		String data = null;

		@Override
		protected void onPreExecute() {
			showProgressDialog();
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... url) {
			try {
				// Requests run in tag order and stop at the first reply without "ok", so later
				// rewards are not sent after a failure; data ends up holding the last reply read.
				for (int i = 0; i < url.length; i++) {
					data = downloadUrl(url[i]);
					if (!data.contains("ok"))
						break;
				}
			} catch (Exception e) {
				Log.d("Background Task", e.toString());
			}
			return data;
		}

		@Override
		protected void onPostExecute(String result) {
			stopProgress();
			// The result is null only if the very first downloadUrl call threw. Success requires
			// the last reply read to contain "ok".
			if (result != null && result.contains("ok")) {
				Toast.makeText(getApplicationContext(), "충전되었습니다.", Toast.LENGTH_SHORT).show();
				Intent intent = new Intent();
				setResult(8, intent);
			} else {
				Toast.makeText(getApplicationContext(), "네트워크 상태를 확인해주세요!", Toast.LENGTH_SHORT).show();
			}
			// Runs in both branches, so a failed charge also closes the shop.
			finish();
		}
	}

	/**
	 * Works like the lobby's copy: lines are joined without separators, errors are logged and
	 * return "", and only closing the stream can throw.
	 */
	private String downloadUrl(String strUrl) throws IOException {
		String data = "";
		InputStream iStream = null;
		try {
			URL url = new URL(strUrl);
			HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setConnectTimeout(15000);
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
		return data;
	}
}
