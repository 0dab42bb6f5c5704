// Stand-in for the Tnk offerwall SDK (com.tnkfactory.ad), which can't be had here: it has no offers,
// so the list shows nothing and withdrawPoints hands back 0 points.
package com.tnkfactory.ad;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public class TnkSession {
	public static void showAdList(Activity activity, String title) {
		Toast.makeText(activity, title + ": 0", Toast.LENGTH_SHORT).show();
	}

	public static void withdrawPoints(Context context, String description, boolean showProgress, ServiceCallback callback) {
		callback.onReturn(context, Integer.valueOf(0));
	}
}
