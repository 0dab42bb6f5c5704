// Stand-in for the Unity Ads SDK's full-screen ad page (com.unity3d.ads), which can't be had here: it shows a
// plain page for the length of a video (5 s, not skippable), then tells UnityAds the video finished and closes.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdActivity extends Activity {
	static final long VIDEO_MS = 5000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView page = new TextView(this);
		page.setGravity(Gravity.CENTER);
		page.setText("동영상 광고");
		setContentView(page);
		final String placementId = getIntent().getStringExtra("placementId");
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				UnityAds.finished(placementId);
				finish();
			}
		}, VIDEO_MS);
	}

	@Override
	public void onBackPressed() {
	}
}
