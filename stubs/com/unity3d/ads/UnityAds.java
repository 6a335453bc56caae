/*
 * Stand-in for the Unity Ads SDK, which is not to be had here. initialize keeps the listener; a
 * placement is ready once initialised while the device has a connected network; show plays no
 * video, it reports the start and a completed finish.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public final class UnityAds {

	public enum FinishState {
		ERROR, SKIPPED, COMPLETED
	}

	public enum UnityAdsError {
		NOT_INITIALIZED
	}

	private static Context sContext;
	private static IUnityAdsListener sListener;

	public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
		sContext = activity.getApplicationContext();
		sListener = listener;
	}

	public static boolean isReady(String placementId) {
		if (sContext == null)
			return false;
		NetworkInfo network = ((ConnectivityManager) sContext.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		return network != null && network.isConnected();
	}

	public static void show(Activity activity, String placementId) {
		Log.i("UnityAds", "show " + placementId);
		sListener.onUnityAdsStart(placementId);
		sListener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
	}
}
