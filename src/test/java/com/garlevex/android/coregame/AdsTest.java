package com.garlevex.android.coregame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class AdsTest extends RunningApp {

	@Test
	public void theLicenceIsRefusedWithADialogThatClosesTheApp() {
		CoreGameActivity activity = launch().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void anInterstitialAtMostEveryFifteenSecondsAndTheVideoWhenNoneIsLoaded() {
		CoreGameActivity activity = launch().get();
		idle(2);
		CoreGameActivity.showInterstitialStatic();
		CoreGameActivity.showInterstitialStatic();
		assertEquals(1, logs("InterstitialAd", "shown").size());
		assertEquals(0, logs("UnityAds", "show").size());
		activity.getSharedPreferences("timeshowinterstitial", 0).edit()
				.putLong("time", System.currentTimeMillis() - 16 * 1000).commit();
		CoreGameActivity.showInterstitialStatic();
		assertEquals(1, logs("UnityAds", "show video").size());
		CoreGameActivity.ShowVideoStatic();
		assertEquals(2, logs("UnityAds", "show video").size());
		idle(2);
		assertEquals(2, logs("InterstitialAd", "loaded").size());
	}

	@Test
	public void offlineAFailedLoadIsFollowedByANewLoad() {
		goOffline();
		launch();
		idle(3);
		assertEquals(3, logs("InterstitialAd", "failed to load").size());
	}

	@Test
	public void nothingIsShownBeforeAnyActivityWasCreated() {
		CoreGameActivity.showInterstitialStatic();
		CoreGameActivity.ShowVideoStatic();
		assertEquals(0, logs("InterstitialAd", "").size() + logs("UnityAds", "").size());
	}
}
