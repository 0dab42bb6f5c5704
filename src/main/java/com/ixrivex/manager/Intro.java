/*
 * Start screen: it skips straight to Main when a saved login exists, and otherwise shows join and
 * login buttons. Both buttons open Join, which learns the mode from the isLogin extra.
 */
package com.ixrivex.manager;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

/**
 * 시작 화면: 회원가입 또는 로그인을 고른다. 저장된 로그인이 있으면 바로 로비로 간다.
 * Join 이 로비를 띄운 뒤 IntroAct.finish() 로 이 화면을 닫는다.
 */
public class Intro extends Activity {

	public static Activity IntroAct;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first, before any early return, so Join can close this screen through IntroAct.
		IntroAct = this;

		SharedPreferences myPrefs = getSharedPreferences("idol", Activity.MODE_PRIVATE);
		// Both UserID and Me must be non-empty. If either is missing, the player stays here to
		// join or log in again.
		if (!myPrefs.getString("UserID", "").equals("") && !myPrefs.getString("Me", "").equals("")) {
			startActivity(new Intent(this, Main.class));
			finish();
			return;
		}

		setContentView(R.layout.a_intro);

		findViewById(R.id.join).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startJoin(false);
			}
		});
		findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startJoin(true);
			}
		});
	}

	void startJoin(boolean isLogin) {
		Intent intent = new Intent(this, Join.class);
		intent.putExtra("isLogin", isLogin);
		startActivity(intent);
	}
}
