// Stand-in for the Unity Ads SDK (com.unity3d.ads), which can't be had here: after initialize it is ready,
// and show() plays no video but tells the listener that the video started and finished (COMPLETED).
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {
	public enum FinishState { COMPLETED }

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
		listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
	}
}
