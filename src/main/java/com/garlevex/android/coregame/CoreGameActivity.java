/*
 * Hosts a GameBase obtained from CoreGameApp and forwards lifecycle, menu, dialog and result
 * callbacks to it. Kiwi is handled after the game, except in onActivityResult and onCreateDialog,
 * where Kiwi gets first claim. The static ct keeps the last created activity so code without one,
 * such as the music loader, can request an interstitial or Unity video on the UI thread. Both ad
 * kinds share a 15-second gap kept in SharedPreferences, and analytics are sent on resume only
 * while online.
 */
package com.garlevex.android.coregame;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.amazon.android.Kiwi;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class CoreGameActivity extends Activity implements IUnityAdsListener {

	GameBase mGame;

	static Context ct;

	AdView adView;

	InterstitialAd mInterstitialAd;

	@Override
	public void onResume() {
		onResumeCoreGameActivity();
		Kiwi.onResume(this);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			AppEventsLogger.activateApp(this);
		}
		if (isOnline()) {
			GoogleAnalytic();
		}
	}

	CoreGameApp GetGameApplication() {
		return ((CoreGameApp) this.getApplication());
	}

	@Override
	public void onPause() {
		onPauseCoreGameActivity();
		Kiwi.onPause(this);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			AppEventsLogger.deactivateApp(this);
		}
	}

	/**
	 * The onCreate, onStart, onResume, onPause, onStop and onDestroy overrides make no super call
	 * themselves; these helpers make it, so each helper must keep its super line or Android throws
	 * SuperNotCalledException.
	 */
	public void onCreateCoreGameActivity(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ct = this;
		try {
			// On failure the error is logged and reported and ads still initialise, but mGame may
			// be left null; of the forwarding methods only onActivityResultCoreGameActivity checks
			// for that.
			mGame = CoreGameApp.GetGame();
			mGame.StartGame(this);

		} catch (Exception e) {
			Log.e("CoreGameActivity", "error in oncreate " + e.toString());
			AnalyticsBase.ReportException(e.toString(), true);
		}
		initAds();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		mGame.OnCreateOptionsMenu(menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (mGame.OnOptionsItemSelected(item))
			return true;
		else
			return super.onOptionsItemSelected(item);
	}

	protected void onActivityResultCoreGameActivity(int request_code,
			int result_code, Intent data) {
		if (mGame != null)
			mGame.onActivityResult(request_code, result_code, data);
	}

	protected Dialog onCreateDialogCoreGameActivity(int id) {
		return mGame.OnCreateDialog(id);
	}

	public void onDestroyCoreGameActivity() {
		mGame.OnDestroy();
		super.onDestroy();
		// Unless the activity is only being recreated, as on rotation, the process ends here, so
		// statics such as ct and the analytics singleton never outlive the last activity.
		if (!isChangingConfigurations())
			System.exit(0);
	}

	void initAds() {
		unityInit();
		initInterstitial();
	}

	protected void onPauseCoreGameActivity() {
		mGame.OnPause();
		super.onPause();

	}

	/**
	 * Callable from any thread: the interstitial is shown via runOnUiThread on the last created
	 * activity, and the call does nothing before the first onCreate.
	 */
	public static void showInterstitialStatic() {
		if (ct != null) {
			((Activity) ct).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					((CoreGameActivity) ct).showInterstitial();
				}
			});
		}
	}

	protected void onResumeCoreGameActivity() {
		Log.d(GameBase.TAG, "onResume");
		super.onResume();

		mGame.OnResume();
	}

	protected void onStartCoreGameActivity() {
		mGame.OnStart(this);
		super.onStart();
	}

	protected void onStopCoreGameActivity() {
		mGame.OnStop();
		super.onStop();
	}

	@Override
	public void onActivityResult(int request_code, int result_code, Intent data) {
		// Kiwi returns true when it has consumed the result; only otherwise does the game see it.
		if (!Kiwi.onActivityResult(this, request_code, result_code, data)) {
			onActivityResultCoreGameActivity(request_code, result_code, data);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		onCreateCoreGameActivity(savedInstanceState);
		Kiwi.onCreate(this, true);
	}

	@Override
	public Dialog onCreateDialog(int id) {
		Dialog kiwi_dialog = Kiwi.onCreateDialog(this, id);
		if (kiwi_dialog != null)
			return kiwi_dialog;
		else
			return onCreateDialogCoreGameActivity(id);
	}

	@Override
	public Dialog onCreateDialog(int id, Bundle args) {
		// Unlike the one-argument overload, a dialog that Kiwi declines goes to the platform
		// default, not to the game.
		Dialog kiwi_dialog = Kiwi.onCreateDialog(this, id);
		if (kiwi_dialog != null)
			return kiwi_dialog;
		else
			return super.onCreateDialog(id, args);
	}

	@Override
	public void onDestroy() {
		onDestroyCoreGameActivity();
		// After the helper's System.exit this line is not reached, so Kiwi.onDestroy runs only
		// when the activity is being recreated for a configuration change.
		Kiwi.onDestroy(this);
	}

	@Override
	public void onStart() {
		onStartCoreGameActivity();
		Kiwi.onStart(this);
	}

	@Override
	public void onStop() {
		onStopCoreGameActivity();
		Kiwi.onStop(this);
	}

	/**
	 * Empty, so the back key is swallowed and never finishes the activity.
	 */
	@Override
	public void onBackPressed() {

	}

	public static void ShowVideoStatic() {
		if (ct != null) {
			((Activity) ct).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					((CoreGameActivity) ct).showVideo();
				}
			});
		}
	}

	public void GoogleAnalytic() {
		MyApplication.getInstance().trackScreenView("Home Screen");
		MyApplication.getInstance().trackEvent("squadron.air.force",
				"squadron.air.force", "squadron.air.force");
	}

	/**
	 * The listener reloads after a failed load and after the ad is closed, so a fresh ad is
	 * normally loading or ready when showInterstitial asks.
	 */
	public void initInterstitial() {
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				AdRequest adRequest = new AdRequest.Builder().build();
				mInterstitialAd.loadAd(adRequest);
			}

			@Override
			public void onAdOpened() {
			}

			@Override
			public void onAdLeftApplication() {
			}

			@Override
			public void onAdClosed() {
				AdRequest adRequest = new AdRequest.Builder().build();
				mInterstitialAd.loadAd(adRequest);
			}
		});
	}

	/**
	 * Both branches need the 15-second gap. When no interstitial is loaded a Unity video is tried
	 * instead, and the gap restarts even if showVideo finds no video ready.
	 */
	void showInterstitial() {
		if (mInterstitialAd != null && mInterstitialAd.isLoaded() && gettime()) {
			mInterstitialAd.show();
			savetime();
		}else if(( mInterstitialAd==null ||!mInterstitialAd.isLoaded()) && gettime()){
			showVideo();
			savetime();
		}
	}

	public boolean gettime() {
		SharedPreferences prefs = getSharedPreferences(
				"timeshowinterstitial", Context.MODE_PRIVATE);

		// A missing key reads as 0, so the first call passes. With the last show 10,000 ms ago,
		// elapsed is 10000 and the result is false; at 15,000 ms or more it is true. A negative
		// value from a clock moved backwards is also true.
		long elapsed = System.currentTimeMillis() - prefs.getLong("time", 0);

		if (elapsed >= 15 * 1000 || elapsed <= 0) {
			return true;
		}

		return false;
	}

	public void savetime() {
		SharedPreferences.Editor editor = getSharedPreferences(
				"timeshowinterstitial", Context.MODE_PRIVATE).edit();

		editor.putLong("time", System.currentTimeMillis());

		editor.commit();
	}

	void unityInit() {
		UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", this);
	}

	@Override
	public void onUnityAdsReady(String s) {

	}

	@Override
	public void onUnityAdsStart(String s) {

	}

	@Override
	public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

	}

	@Override
	public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

	}

	public void showVideo() {
		// Shows only when the placement named video is ready; otherwise nothing happens and no
		// retry is made.
		if (UnityAds.isReady("video")) {
			UnityAds.show(this, "video");
		}
	}

	public boolean isOnline() {

		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo is null with no network, which reads as offline; a network that is
		// still connecting counts as online.
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

}
