// Stand-in for the Unity Ads SDK (com.unity3d.ads), which can't be had here: after initialize it is ready,
// and show() plays no video but opens a plain full-screen page in its place (AdActivity), so the caller is
// paused and resumed as with a real ad; the listener hears that the video started and, when the page closes
// after the video's length, that it finished (COMPLETED).
package com.unity3d.ads;

import android.app.Activity;
import android.content.Intent;

public class UnityAds {
	public enum FinishState { SKIPPED, COMPLETED }

	public enum UnityAdsError { NOT_INITIALIZED }

	private static IUnityAdsListener listener;
	private static boolean ready;

	public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener) {
		listener = adsListener;
		ready = true;
	}

	public static void setListener(IUnityAdsListener adsListener) {
		listener = adsListener;
	}

	public static boolean isReady(String placementId) {
		return ready;
	}

	public static void show(Activity activity, String placementId) {
		if (!ready) {
			listener.onUnityAdsError(UnityAdsError.NOT_INITIALIZED, placementId);
			return;
		}
		listener.onUnityAdsStart(placementId);
		activity.startActivity(new Intent(activity, AdActivity.class).putExtra("placementId", placementId));
	}

	static void finished(String placementId) {
		listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
	}
}
