// Stand-in for the Tnk offerwall SDK (com.tnkfactory.ad), which can't be had here: showAdList opens a plain
// offerwall page (OfferwallActivity) that has no offers, so the caller is paused and resumed as with the real
// list; points holds the points earned there (none, as there are no offers; only test code sets it), and
// withdrawPoints hands them back once.
package com.tnkfactory.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class TnkSession {
	/** 오퍼월에서 모은 포인트. 테스트 코드만 바꾼다. */
	public static int points = 0;

	public static void showAdList(Activity activity, String title) {
		activity.startActivity(new Intent(activity, OfferwallActivity.class).putExtra("title", title));
	}

	public static void withdrawPoints(Context context, String description, boolean showProgress, ServiceCallback callback) {
		int p = points;
		points = 0;
		callback.onReturn(context, Integer.valueOf(p));
	}
}
