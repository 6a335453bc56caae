package com.garlevex.android.coregame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

public class GameTest extends RunningApp {

	@Test
	public void startRunsTheRegisteredGameWithItsSettingsAndSoundPlayer() {
		CoreGameActivity activity = launch().get();
		GameBase game = activity.mGame;
		assertSame(CoreGameApp.GetGame(), game);
		assertEquals("squadron.air.force.MiniSquadronGame$MiniSquadron", game.getClass().getName());
		assertTrue(game.mSettings.mEnableExternalControllers);
		assertTrue(game.mSettings.mUseSoundPoolAudio);
		assertEquals(1f, game.mSettings.mRenderSurfaceScale, 0);
		assertSame(activity, game.mGameActivity);
		assertNotNull(game.mSoundPlayer);
	}

	@Test
	public void introAdvancesOnlyOnItsRequestCodeAndEveryResultReachesTheBase() {
		CoreGameActivity activity = launch().get();
		activity.onActivityResult(1, Activity.RESULT_OK, null);
		assertEquals(0, activity.mGame.mIntroState);
		activity.onActivityResult(7777, Activity.RESULT_CANCELED, null);
		assertEquals(1, activity.mGame.mIntroState);
		assertEquals(2, logs(GameBase.TAG, "onActivityResult").size());
	}

	@Test
	public void menuItemsAndDialogsGoToTheGameWhichMayHoldTheIntro() {
		CoreGameActivity activity = launch().get();
		final Dialog dialog = new Dialog(activity);
		final List<Object> seen = new ArrayList<Object>();
		activity.mGame = new GameBase() {
			@Override
			public void OnCreateOptionsMenu(Menu menu) {
				seen.add(menu);
			}

			@Override
			public boolean OnOptionsItemSelected(MenuItem item) {
				seen.add(item);
				return true;
			}

			@Override
			public Dialog OnCreateDialog(int id) {
				return id == 5 ? dialog : null;
			}

			@Override
			public boolean OnIntroStateChanged(int state) {
				return false;
			}
		};
		Menu menu = new RoboMenu(activity);
		MenuItem item = new RoboMenuItem(1);
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertTrue(activity.onOptionsItemSelected(item));
		assertEquals(Arrays.asList(menu, item), seen);
		assertSame(dialog, activity.onCreateDialog(5));
		activity.mGame.IncrementIntro();
		assertEquals(0, activity.mGame.mIntroState);
	}

	@Test
	public void backDoesNotFinishTheActivity() {
		CoreGameActivity activity = launch().get();
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
	}

	@Test
	public void aGameThatFailsToStartIsReportedAndAdsStillStart() {
		CoreGameApp.SetGame(new GameBase() {
			@Override
			public void StartGame(Activity activity) {
				throw new IllegalStateException("no engine");
			}
		});
		Robolectric.buildActivity(CoreGameActivity.class).create();
		List<String> hits = logs("Tracker", "");
		assertEquals(1, hits.size());
		assertTrue(hits.get(0).contains("&exd=java.lang.IllegalStateException: no engine"));
		assertTrue(hits.get(0).contains("&exf=1"));
		idle(2);
		assertEquals(1, logs("InterstitialAd", "loaded").size());
	}
}
