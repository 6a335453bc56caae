/*
 * Stand-in for the Google Mobile Ads SDK, which is not to be had here. A load is answered a second
 * later on the main looper, as a network would: loaded when the device has a connected network,
 * else failed with error 2 (network error). Showing a loaded ad opens and closes it at once.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {

	private final Context mContext;
	private AdListener mListener = new AdListener() {
	};
	private boolean mLoaded;

	public InterstitialAd(Context context) {
		mContext = context;
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				NetworkInfo network = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE))
						.getActiveNetworkInfo();
				mLoaded = network != null && network.isConnected();
				Log.i("InterstitialAd", mLoaded ? "loaded" : "failed to load");
				if (mLoaded)
					mListener.onAdLoaded();
				else
					mListener.onAdFailedToLoad(2);
			}
		}, 1000);
	}

	public void show() {
		if (!mLoaded)
			return;
		mLoaded = false;
		Log.i("InterstitialAd", "shown");
		mListener.onAdOpened();
		mListener.onAdClosed();
	}
}
